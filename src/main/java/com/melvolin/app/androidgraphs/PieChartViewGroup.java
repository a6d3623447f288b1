/*
 * Builds a pie chart by stacking one full grey base circle and one ProgressPieView per proportion,
 * all centred on the same spot. calculateSweeps turns the proportions into percentages and has to
 * run before init, which reads those percentages to give each layer a cumulative share. Later
 * children are drawn over earlier ones, and layers are added from the largest cumulative share to
 * the smallest, so smaller shares end up on top.
 */
package com.melvolin.app.androidgraphs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class PieChartViewGroup extends ViewGroup {

    int widthScreen, heightScreen;
    int[] colors = {Color.parseColor("#22B21D"), Color.parseColor("#0D65B3"), Color.parseColor("#e8521e"), Color.parseColor("#f1c306"),
            Color.parseColor("#03a182"), Color.parseColor("#32b6db"), Color.parseColor("#a956e1"),
            Color.parseColor("#66d41d"), Color.parseColor("#636363"), Color.parseColor("#fd7d00"), Color.parseColor("#286b9f"),
            Color.parseColor("#a05c9f"), Color.parseColor("#6156d2"), Color.parseColor("#e6b236"), Color.parseColor("#e65f98"),
            Color.parseColor("#a64149"), Color.parseColor("#4c1999")};
    float[] sweeps, proportion;
    float sumOfSweeps = 0;
    float startAngle = -90, deducted = 0;
    ProgressPieView pieChart;
    PieChartBaseCircle baseCircle;
    float sweepAngle;
    Paint paint;

    /**
     * The proportion count fixes the number of layers; with an empty array init adds nothing, not
     * even the base circle.
     */
    public PieChartViewGroup(Context context, float[] proportion) {
        super(context);
        this.proportion = proportion;
        sweeps = new float[proportion.length];
    }

    /**
     * Walks the slices from last to first, so the base circle, added in the first pass, is the
     * bottom child. Each layer gets the sum of the percentages up to and including its own index.
     * With percentages 25, 25 and 50, the layers get 100, 50 and 25 in that order, and setToAdd
     * receives 2, 1 and 0.5.
     */
    public void init(Context context) {
        for (int i = sweeps.length - 1; i >= 0; i--) {
            if (i == sweeps.length - 1) {
                baseCircle = new PieChartBaseCircle(context);
                addView(baseCircle);
            }
            pieChart = new ProgressPieView(context);
            // Only 17 colours exist, so colours repeat after the seventeenth proportion.
            pieChart.setCustomColor(colors[i % colors.length]);
            float sum = 0;
            int start = i;
            while (start != -1) {
                sum += sweeps[start];
                start--;
            }
            pieChart.setToAdd((2 * sum / 100));
            pieChart.animateProgressFill(sum);
            addView(pieChart);
        }
    }

    /**
     * Converts each proportion into its percentage of the total: proportions 1, 1 and 2 sum to 4
     * and give 25, 25 and 50.
     */
    public void calculateSweeps() {
        for (int i = 0; i < proportion.length; i++) {
            sumOfSweeps += proportion[i];
        }
        for (int i = 0; i < proportion.length; i++) {
            sweeps[i] = (proportion[i] * 100 / sumOfSweeps);
        }
    }

    /**
     * Measures each visible child with at most the space inside the padding and centres it in that
     * space. Children of equal measured width land on the same square, which stacks the layers
     * into one pie.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        final int childCount = this.getChildCount();
        final int paddingLeft = this.getPaddingLeft();
        final int paddingTop = this.getPaddingTop();
        final int paddingRight = this.getPaddingRight();
        final int paddingBottom = this.getPaddingBottom();

        final int measuredWidth = this.getMeasuredWidth();
        final int measuredHeight = this.getMeasuredHeight();

        final int availableWidth = measuredWidth - paddingRight - paddingLeft;
        final int availableHeight = measuredHeight - paddingBottom - paddingTop;

        int curLeft = paddingLeft;
        int curLineHeight = 0;

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(availableWidth,
                                MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(availableHeight,
                                MeasureSpec.AT_MOST));

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                if (curLeft + childWidth >= measuredWidth - paddingRight) {
                    curLeft = paddingLeft;
                    curLineHeight = 0;
                }

                // every child is centred as a square sized by its width
                int centerX = paddingLeft + availableWidth / 2;
                // Half the width is used on both axes, so an odd width loses one pixel from the
                // square.
                int halfWidth = childWidth / 2;
                int centerY = paddingTop + availableHeight / 2;

                child.layout(centerX - halfWidth, centerY - halfWidth, centerX + halfWidth, centerY + halfWidth);

                if (curLineHeight < childHeight) {
                    curLineHeight = childHeight;
                }

                curLeft += childWidth;
            }
        }
    }
}
