/*
 * Handles layout changes for one of two targets, chosen by kind. Kind 0 treats the target as a
 * CarouselLayoutManager and posts a ViewClickListener task to the view whenever its width or
 * height changes. Any other kind treats the target as a PanelView and moves its badge onto the
 * anchor view. Then, for layoutMode 1 with containerWidth -2, it grows the container's layout
 * params to fill the space the content view takes, margins included.
 */
package app.layout;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import app.selratra.parcel.ViewClickListener;

import badges.BadgeDrawable;

import com.google.android.material.carousel.CarouselLayoutManager;

import panels.PanelView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0 -> {
                CarouselLayoutManager manager = (CarouselLayoutManager) this.target;
                // Only size changes count; a move that keeps the same width and height posts
                // nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(new ViewClickListener(15, manager));
                }
            }
            default -> {
                PanelView bar = (PanelView) this.target;
                View toolbar = bar.containerView;
                View menuView = bar.anchorView;

                // 앵커 뷰가 보이면 배지 위치를 갱신
                if (menuView.getVisibility() == View.VISIBLE) {
                    BadgeDrawable badge = bar.badge;
                    if (badge != null) {
                        Rect rect = new Rect();
                        menuView.getDrawingRect(rect);
                        badge.setBounds(rect);
                        badge.j(menuView, null);
                    }
                }

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bar.contentView.getLayoutParams();
                // Content bounds plus its horizontal margins; for example, width 300 with margins
                // of 10 and 10 gives 320.
                int totalWidthAvailable = right - left + params.rightMargin + params.leftMargin; // 가용 width 계산
                int totalHeightAvailable = bottom - top + params.topMargin + params.bottomMargin; // 가용 height 계산

                boolean adjustedLayout = false;

                if (bar.layoutMode == 1 && bar.containerWidth == -2) {
                    FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();

                    boolean widthWasAdjusted = false;

                    if (bar.containerWidth == -2) {
                        if (toolbar.getMeasuredWidth() != totalWidthAvailable) {
                            // 너비를 계산해서 설정
                            toolbarParams.width = Math.max(totalWidthAvailable, Math.min(bar.maxWidth, bar.getMeasuredWidth() - bar.horizontalMargin * 2));
                            widthWasAdjusted = true;
                        }
                    }

                    if (toolbar.getMeasuredHeight() < totalHeightAvailable) {
                        toolbarParams.height = totalHeightAvailable;
                        adjustedLayout = true;
                    } else {
                        // toolbarParams is the same object in both branches, so a height change
                        // also carries any width change already written to it.
                        adjustedLayout = widthWasAdjusted; // 너비가 변경됐으면 true
                    }

                    // Layout params are applied only when something changed, because
                    // setLayoutParams requests another layout that would fire this listener again.
                    if (adjustedLayout) {
                        toolbar.setLayoutParams(toolbarParams);
                    }
                }
            }
        }
    }

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
