/*
 * Full-screen pager that shows image or video URLs passed as Intent extras, one ImgVideoPlayer per
 * URL. start packs the extras. onCreate wires the close and save buttons, builds every player at
 * once and hands the list to ImgVideoAdapter. The page listener keeps the one-based index label in
 * step with the pager, and the save button asks the current page's player to save itself.
 */
package com.solviza.argc.common.imgvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.ActShowImgVideoBinding;

import java.util.ArrayList;
import java.util.List;

public class ShowImgVideoActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Values for the mediaType extra. img and video force the player kind; any other value,
     * including all or null, lets each player detect its type from the URL.
     */
    public static final String MEDIA_TYPE_ALL   = "all";
    public static final String MEDIA_TYPE_IMG   = "img";
    public static final String MEDIA_TYPE_VIDEO = "video";

    private ActShowImgVideoBinding mBinding;
    private List<ImgVideoPlayer>   mViews;
    private ImgVideoAdapter        mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.argclib_common_act_show_img_video);
        initView();
        initData();
    }

    private void initData() {
        //通过Intent传参
        boolean saveDisable = getIntent().getBooleanExtra("saveDisable", false);
        mBinding.save.setVisibility(saveDisable ? View.INVISIBLE : View.VISIBLE);

        List<String> urls = getIntent().getStringArrayListExtra("urls");
        int index = getIntent().getIntExtra("index", 0);

        // With no URLs, the pager gets no adapter and mViews stays null, which onSave checks for.
        if (ObjectUtils.isEmpty(urls)) {
            ToastUtils.showShort("未发现媒体数据");
            return;
        }

        mViews = createViews(urls);
        mAdapter = new ImgVideoAdapter(mViews);
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.viewPager.addOnPageChangeListener(this);
        // An out-of-range index leaves the pager on its first page.
        if (index >= 0 && index < urls.size()) {
            mBinding.viewPager.setCurrentItem(index);
        }
        playPage(mBinding.viewPager.getCurrentItem());
        mBinding.setIndex(mBinding.viewPager.getCurrentItem() + 1);
        mBinding.setTotal(urls.size());
        // For example, three URLs with index 1 set the label index to 2 and the total to 3; the
        // counter shows only when there is more than one item.
        mBinding.setShowIndex(urls.size() > 1);
    }

    private List<ImgVideoPlayer> createViews(List<String> urls) {
        String mediaType = getIntent().getStringExtra("mediaType");
        // Every player is built and loaded up front; playPage then keeps only the shown page's
        // video playing.
        return Stream.of(urls).map(url -> {
            ImgVideoPlayer player = new ImgVideoPlayer(this);
            player.setImageCanZoom(true);
            player.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            player.setVideoControlEnable(true);
            if (MEDIA_TYPE_IMG.equals(mediaType)) {
                player.load(url, false);
            } else if (MEDIA_TYPE_VIDEO.equals(mediaType)) {
                player.load(url, true);
            } else {
                player.load(url);
            }
            return player;
        }).toList();
    }

    private void initView() {
        mBinding.close.setOnClickListener(v -> onBackPressed());
        mBinding.save.setOnClickListener(this::onSave);
    }

    private void onSave(View view) {
        if (mViews == null) {
            return;
        }
        int index = mBinding.viewPager.getCurrentItem();
        // getCurrentItem is a position in the same list the adapter pages over, so it maps
        // directly to a player.
        ImgVideoPlayer player = mViews.get(index);
        if (player != null) {
            player.saveLocal();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mBinding.setIndex(position + 1);
        playPage(position);
    }

    /**
     * Only the page on screen plays: the other videos are released, and a page the pager released
     * when it dropped it plays again from its url.
     */
    private void playPage(int position) {
        for (int i = 0; i < mViews.size(); i++) {
            ImgVideoPlayer player = mViews.get(i);
            if (player.isVideo() && i == position) {
                player.getVideoPlayer().startPlayLogic();
            } else if (player.isVideo()) {
                player.getVideoPlayer().release();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public static void start(String mediaType,
                             boolean saveEnable,
                             int index,
                             String... urls) {
        // Writes the extras that initData and createViews read back: urls, index, mediaType, and
        // the inverted save flag.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", (ArrayList<String>) Stream.of(urls).toList());
        bundle.putInt("index", index);
        bundle.putString("mediaType", mediaType);
        bundle.putBoolean("saveDisable", !saveEnable);
        ActivityUtils.startActivity(bundle, ShowImgVideoActivity.class,
                R.anim.argclib_common_picture_anim_enter, R.anim.argclib_common_picture_anim_fade_in);
    }

    public static void start(boolean saveEnable, int index, String... urls) {
        // Uses the all type, so each URL's kind is detected from the URL itself.
        start(MEDIA_TYPE_ALL, saveEnable, index, urls);
    }

    /**
     * True only for the three listed data-URI prefixes; other image subtypes, and empty or null
     * input, return false.
     */
    public static boolean isBase64Img(String source) {
        return !TextUtils.isEmpty(source) && (source.startsWith("data:image/png;base64,") ||
                source.startsWith("data:image/*;base64,") || source.startsWith("data:image/jpg;base64,"));
    }

    /**
     * Pages over views that are already built. It never creates views; it only attaches and
     * detaches them from the list. Each page's key object is the view itself, which
     * isViewFromObject compares, and detaching a player releases it in onDetachedFromWindow.
     */
    public static class ImgVideoAdapter extends PagerAdapter {

        private List<ImgVideoPlayer> mViews;

        public ImgVideoAdapter(List<ImgVideoPlayer> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = mViews.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mViews.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
