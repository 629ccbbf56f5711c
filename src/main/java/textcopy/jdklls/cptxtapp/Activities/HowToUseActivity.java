/*
 * Builds the tutorial screen from an image pager and three buttons. The pager's adapter creates
 * one ImageView per page from pageImages only when the pager asks for it, and removes it again
 * when the pager lets it go. All three button listeners receive the same pager field, which
 * onCreate assigns before it wires them.
 */
package textcopy.jdklls.cptxtapp.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.listeners.PagerClickListener;
import app.listeners.RateClickListener;
import app.listeners.SwitchClickListener;

import textcopy.jdklls.cptxtapp.R;

/**
 * The tutorial: a pager of nine pages (0 to 8). Next moves on and ends the tutorial on the last
 * page, back moves one page back, skip ends it from any page.
 */
public class HowToUseActivity extends AppCompatActivity {
    // PagerClickListener treats page 8 as the last one.
    public static int pageCount = 9;
    /**
     * Indexed by page position, so it needs at least pageCount entries. Otherwise instantiateItem
     * throws ArrayIndexOutOfBoundsException for the higher positions.
     */
    public static final int[] pageImages = {
            R.drawable.how_to_use_page_0, R.drawable.how_to_use_page_1, R.drawable.how_to_use_page_2,
            R.drawable.how_to_use_page_3, R.drawable.how_to_use_page_4, R.drawable.how_to_use_page_5,
            R.drawable.how_to_use_page_6, R.drawable.how_to_use_page_7, R.drawable.how_to_use_page_8};
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        pager = findViewById(R.id.how_to_use_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key object, so an identity
                // check is all this needs.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(HowToUseActivity.this);
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.setImageResource(pageImages[position]);
                // Under the PagerAdapter contract the adapter adds the page to the container
                // itself. The pager does not do it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Balances the addView in instantiateItem. The pager calls this for pages that
                // leave its offscreen range, so only a few ImageViews exist at a time.
                container.removeView((View) object);
            }
        });
        findViewById(R.id.how_to_use_next).setOnClickListener(new PagerClickListener(0, this, pager));
        findViewById(R.id.how_to_use_back).setOnClickListener(new SwitchClickListener(pager, 1));
        findViewById(R.id.how_to_use_skip).setOnClickListener(new RateClickListener(this, 0));
    }
}
