/*
 * Conversation list layout that, after every layout request, posts one measure and layout pass of
 * its own at its current size; a flag stops repeated requests made before that pass runs from
 * posting more than one.
 */
package com.evririo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class RNConversationListLayout extends ConversationListLayout {

    /**
     * Set when a pass is posted and cleared when that pass runs, so requests that arrive in
     * between add nothing.
     */
    private boolean mRequestedLayout = false;

    public RNConversationListLayout(Context context) {
        super(context);
    }

    public RNConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RNConversationListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void requestLayout() {
        super.requestLayout();
        if (!mRequestedLayout) {
            mRequestedLayout = true;
            // Run a measure and layout pass ourselves on the next frame, since
            // one may not follow this request otherwise.
            post(new Runnable() {
                @Override public void run() {
                    mRequestedLayout = false;
                    // EXACTLY specs with the current width and height keep the view's own bounds
                    // and redo only its children's layout.
                    measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
                    layout(getLeft(), getTop(), getRight(), getBottom());
                }
            });
        }
    }
}
