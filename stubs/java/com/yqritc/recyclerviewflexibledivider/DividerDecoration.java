// Own base of the replacements of recyclerview-flexibledivider (com.yqritc, not served): a divider of
// a fixed size and colour after every item but the last.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final boolean mVertical;
    private final Paint mPaint = new Paint();

    DividerDecoration(Builder<?> builder, boolean vertical) {
        mSize = builder.mSize;
        mVertical = vertical;
        mPaint.setColor(builder.mColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(parent, view, state)) {
            outRect.setEmpty();
        } else {
            outRect.set(0, 0, mVertical ? mSize : 0, mVertical ? 0 : mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mVertical) {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
            } else {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            }
        }
    }

    private static boolean isLast(RecyclerView parent, View view, RecyclerView.State state) {
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {

        private int mSize;
        /**
         * An unset colour stays 0, which is fully transparent, so no divider is visible in this
         * stub; the library's builder instead falls back to the theme's list divider drawable.
         */
        private int mColor;

        /**
         * The context is ignored in this stub, unlike the library's builder, which keeps it to
         * resolve size and colour resource ids.
         */
        Builder(Context context) {
        }

        public B size(int px) {
            mSize = px;
            return (B) this;
        }

        public B color(int color) {
            mColor = color;
            return (B) this;
        }
    }
}
