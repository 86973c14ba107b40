/*
 * Builds the first share poster for a product: one large square picture, price and coupon, channel
 * tag, title, expiry text and a QR code image. newInstance packs a GoodsShareBean, a picture URL
 * list and a show flag into the arguments. initViews sizes the picture, reads those arguments
 * back, loads the first URL and calls bindGoodsInfo to fill the text. The bound view fields are
 * only usable between the ViewBinder's bind and unbind. Outside callers use showQrCode,
 * setTip1Visible, showErrorQrCode and getImgQrShare to control the QR area after the views exist.
 */
package com.torranor.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app771930.R;
import com.torranor.shoppingguide.page.detail.bean.GoodsShareBean;
import com.torranor.shoppingguide.util.format.DateUtil;
import com.torranor.shoppingguide.util.format.PriceUtil;
import com.torranor.shoppingguide.util.picload.QrCodeUtil;
import com.torranor.shoppingguide.util.common.ScreenUtil;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.DefaultPresenter;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 描    述：商品分享海报 1
 */
public class PosterOneFragment extends BaseMvpFragment {
    /**
     * These fields are package-private because PosterOneFragment$$ViewBinder assigns them directly
     * by id. Their types must match what the layout declares, or castView fails.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    /**
     * Set in initViews from the arguments. bindGoodsInfo reads the end time through this field,
     * not through its parameter.
     */
    private GoodsShareBean goodsShareBean;
    /**
     * Starts as an empty list but is replaced by the bundle value, which may be null when "pics"
     * was never stored.
     */
    ArrayList<String> pictureUrls = new ArrayList<>();

    /**
     * The keys IntentKeys.BEAN, "pics" and "show" must match the ones initViews reads. Renaming
     * one here silently leaves the poster empty or hides the tip.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> pictureUrls, boolean show) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(IntentKeys.BEAN, goodsShareBean);
        args.putStringArrayList("pics", pictureUrls);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected DefaultPresenter createPresenter() {
        return new DefaultPresenter<>();
    }

    @Override
    protected void initViews(View rootView) {

        // 调整图片的尺寸
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // dp2px turns 260dp into pixels for this screen, and the height copies the width, so the
        // picture stays square whatever the layout XML says.
        layoutParams.width = ScreenUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        // 处理上个的页面传递数据
        Bundle bundle = getArguments();
        // With no arguments, only the picture size is set and every text view keeps its layout
        // defaults.
        if (bundle != null) {
            goodsShareBean = (GoodsShareBean) bundle.getSerializable(IntentKeys.BEAN);
            pictureUrls = bundle.getStringArrayList("pics");
            // Only the first URL is used. A null or empty list leaves the picture unloaded. The
            // four numbers are the corner radii in the order ImageLoadUtil.loadWithCorners takes
            // them.
            if (pictureUrls != null && pictureUrls.size() > 0){
                ImageLoadUtil.loadWithCorners(pictureUrls.get(0),posterPic1,5f,5f,0f,0f);
            }
            // Defaults to false when "show" is missing. This hides both the tip and the QR image.
            setTip1Visible(bundle.getBoolean("show", false));
            bindGoodsInfo(goodsShareBean);
        }

    }

    /**
     * 初始化商品信息
     *
     * @param goodsShareBean
     */
    private void bindGoodsInfo(GoodsShareBean goodsShareBean) {

        if (goodsShareBean != null) {
            boolean isHaveQuan = PriceUtil.toDouble(goodsShareBean.getQuan_price()) > 0;
            if (isHaveQuan) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                // 设置原价
                String originalPrice = "¥" + PriceUtil.formatPrice(goodsShareBean.getOriginal_price());
                tvPriceOrigin.setText(originalPrice);
                // setFlags replaces the paint's flags rather than adding to them. The result is
                // exactly strike-through plus anti-aliasing.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // 设置券后价
                tvPrice.setText(goodsShareBean.getPrice());
                // The prefix is the bean's price text followed by "¥". A price text of "券后" gives
                // "券后¥".
                tvPricePre.setText(String.format(Locale.CHINESE, "%s" + "¥", goodsShareBean.getGoods_price_text()));
                // 优惠券
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(goodsShareBean.getQuan_price())));
            } else {
                // 没有优惠券
                layoutCoupon.setVisibility(View.INVISIBLE);
                // This branch builds the prefix from getGoods_price_type, not getGoods_price_text,
                // plus "¥".
                tvPricePre.setText(goodsShareBean.getGoods_price_type() + "¥");
                tvPrice.setText(goodsShareBean.getPrice());
            }
            // 设置商品渠道
            if (goodsShareBean.getIs_tmall() == 1) {
                // Any value of getIs_tmall other than 1 selects the other channel tag drawable.
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            // 设置商品文字，设置缩进！
            String goodsName = goodsShareBean.getTitle();
            if (!TextUtils.isEmpty(goodsName)) {
                SpannableString goodsNameRichTextOne = new SpannableString(goodsName);
                // The span indents only the first line of the title by 23dp, converted to pixels,
                // with no indent on the later lines. An empty or null title leaves tvGoodsName
                // unchanged.
                goodsNameRichTextOne.setSpan(new LeadingMarginSpan.Standard(ScreenUtil.dp2px(23), 0),
                        0, goodsNameRichTextOne.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(goodsNameRichTextOne);
            }

            // 设置优惠的结束日期
            long goodsEndTime = this.goodsShareBean.getGoods_end_time() * 1000L;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(DateUtil.getMonth(goodsEndTime))
                    .append("月")
                    .append(DateUtil.getDay(goodsEndTime))
                    .append("日")
                    .append("前有效");
            String limitDate = stringBuilder.toString();
            tvLimitDate.setText(limitDate);
        }

    }

    /**
     * 显示二维码
     *
     * @param qrUrl String
     * @param show  boolean
     */
    public void showQrCode(String qrUrl, boolean show) {
        // An empty or null URL makes the QR image visible without setting a bitmap. The view then
        // keeps whatever image it already had, regardless of show.
        if (TextUtils.isEmpty(qrUrl)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            // 设置二维码
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrCode = QrCodeUtil.createQrBitmap(qrUrl);
            imgQrShare.setImageBitmap(qrCode);
        }
    }


    public void setTip1Visible(boolean show) {
        // One flag drives both the tip text and the QR image. INVISIBLE rather than GONE keeps
        // their space, so the poster's size does not change.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }


    public AppCompatImageView getImgQrShare() {
        // Returns the bound view, which is null before bind or after unbind.
        return imgQrShare;
    }

    public void showErrorQrCode() {
        // Swaps in the error drawable but leaves visibility as it was. A hidden QR view stays
        // hidden.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }


}
