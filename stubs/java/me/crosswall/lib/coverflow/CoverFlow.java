// Stand-in for the cover-flow library's CoverFlow builder (me.crosswall.lib:coverflow, which no
// served registry has): sets a ViewPager's page margin and a page transformer that shrinks the
// pages beside the current one.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {
    private final ViewPager viewPager;
    private final float scale;
    private final float pagerMargin;
    private final float spaceSize;

    private CoverFlow(Builder builder) {
        this.viewPager = builder.viewPager;
        this.scale = builder.scale;
        this.pagerMargin = builder.pagerMargin;
        this.spaceSize = builder.spaceSize;
        if (viewPager == null) {
            throw new IllegalArgumentException("CoverFlow needs a ViewPager: call with(pager) first");
        }
        viewPager.setPageMargin((int) pagerMargin);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The current page (position 0) keeps full size; a neighbour one page away is
                // shrunk by the scale fraction and moved towards the centre by spaceSize.
                float offset = Math.min(1f, Math.abs(position));
                float pageScale = 1f - scale * offset;
                page.setScaleX(pageScale);
                page.setScaleY(pageScale);
                page.setTranslationX(-position * spaceSize);
            }
        });
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
