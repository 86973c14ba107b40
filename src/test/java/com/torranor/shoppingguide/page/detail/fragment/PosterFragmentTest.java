/*
 * Tests the share-poster fragments. Each poster gets a GoodsShareBean parsed from JSON and picture
 * URLs served by the test server, and is attached to a bare FragmentActivity. The tests check the
 * coupon, price, channel tag, title indent, expiry text, tip and QR code views. Pictures load
 * asynchronously, so they are checked after waitFor.
 */
package com.torranor.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;

import com.dataoke.shoppingguide.app771930.R;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torranor.shoppingguide.AppTestSupport;
import com.torranor.shoppingguide.page.detail.bean.GoodsShareBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The share posters, each hosted in a plain activity as a caller shows them. */
public class PosterFragmentTest extends AppTestSupport {

    /**
     * The coupon string and the tmall flag vary per test. "10.00" shows a coupon box, while "" and
     * "0" are used where there is none. 1 selects the tmall tag and 0 the taobao tag. Gson's
     * lenient parsing accepts the single quotes and unquoted names. The end time is in seconds,
     * because the milliseconds are divided by 1000.
     */
    private static GoodsShareBean bean(String coupon, int tmall) {
        long end = new GregorianCalendar(2030, 2, 5, 12, 0).getTimeInMillis() / 1000;
        return new Gson().fromJson("{title:'保温杯 500ml', price:'19.9', original_price:'29.90', quan_price:'" + coupon
                + "', goods_price_text:'券后', goods_price_type:'到手', is_tmall:" + tmall + ", goods_end_time:" + end + "}",
                GoodsShareBean.class);
    }

    private static <F extends Fragment> F show(F poster) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views are bound when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, poster).commitNow();
        return poster;
    }

    private ArrayList<String> pics(String... names) {
        ArrayList<String> urls = new ArrayList<>();
        for (String name : names) {
            urls.add(server.pic(name));
        }
        return urls;
    }

    @Test
    public void posterOneShowsCouponGoodsAndQrCode() throws Exception {
        PosterOneFragment poster = show(PosterOneFragment.newInstance(bean("10.00", 1), pics("a.png"), true));
        assertEquals(View.VISIBLE, poster.layoutCoupon.getVisibility());
        assertEquals("10元券", poster.tvCoupon.getText().toString());
        // original_price "29.90" appears as "¥29.9", with the trailing zero dropped.
        assertEquals("¥29.9", poster.tvPriceOrigin.getText().toString());
        assertEquals(View.VISIBLE, poster.tvPriceOrigin.getVisibility());
        assertNotEquals(0, poster.tvPriceOrigin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // With a coupon, the price prefix is goods_price_text followed by "¥". The test without a
        // coupon expects goods_price_type instead.
        assertEquals("券后¥", poster.tvPricePre.getText().toString());
        assertEquals("19.9", poster.tvPrice.getText().toString());
        assertEquals(R.drawable.view_ic_tmall_tag_long, shadowOf(poster.imgGoodsChannel.getDrawable()).getCreatedFromResId());
        Spanned title = (Spanned) poster.tvGoodsName.getText();
        assertEquals("保温杯 500ml", title.toString());
        // The title has a first-line indent of 23 dp and none on the following lines. For example,
        // at density 2.0 the first line is indented by 46 px.
        LeadingMarginSpan indent = title.getSpans(0, title.length(), LeadingMarginSpan.class)[0];
        float density = poster.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(23 * density), indent.getLeadingMargin(true));
        assertEquals(0, indent.getLeadingMargin(false));
        assertEquals("3月5日前有效", poster.tvLimitDate.getText().toString());
        assertEquals(View.VISIBLE, poster.tv_tip1.getVisibility());

        // The QR bitmap is decoded again with ZXing, which shows that it encodes exactly the given
        // text.
        poster.showQrCode("https://shopguide.example/goods?id=7", true);
        Bitmap qr = ((BitmapDrawable) poster.imgQrShare.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("https://shopguide.example/goods?id=7", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        poster.showErrorQrCode();
        assertEquals(R.drawable.view_error_qr, shadowOf(poster.imgQrShare.getDrawable()).getCreatedFromResId());
        // Hiding the tip also hides the QR image. Both become INVISIBLE, so they keep their layout
        // space.
        poster.setTip1Visible(false);
        assertEquals(View.INVISIBLE, poster.tv_tip1.getVisibility());
        assertEquals(View.INVISIBLE, poster.imgQrShare.getVisibility());

        waitFor(3000);
        assertNotNull(poster.posterPic1.getDrawable());
    }

    @Test
    public void posterThreeWithoutCouponNeedsThreePictures() throws Exception {
        // Given only two pictures, the third poster loads none of them. Given three, it fills all
        // three image views.
        PosterThreeFragment two = show(PosterThreeFragment.newInstance(bean("", 0), pics("a.png", "b.png"), false));
        PosterThreeFragment three = show(PosterThreeFragment.newInstance(bean("0", 0), pics("a.png", "b.png", "c.png"), true));
        // This poster's coupon is "", so the coupon box is INVISIBLE, the original price is not
        // visible, and the prefix uses goods_price_type.
        assertEquals(View.INVISIBLE, two.layoutCoupon.getVisibility());
        assertNotEquals(View.VISIBLE, two.tvPriceOrigin.getVisibility());
        assertEquals("到手¥", two.tvPricePre.getText().toString());
        assertEquals("19.9", two.tvPrice.getText().toString());
        assertEquals(R.drawable.view_ic_taobao_tag_long, shadowOf(two.imgGoodsChannel.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, two.tv_tip1.getVisibility());
        assertEquals(View.INVISIBLE, two.imgQrShare.getVisibility());

        waitFor(3000);
        assertNull(two.posterPic1.getDrawable());
        assertNull(two.posterPic2.getDrawable());
        assertNull(two.posterPic3.getDrawable());
        assertNotNull(three.posterPic1.getDrawable());
        assertNotNull(three.posterPic2.getDrawable());
        assertNotNull(three.posterPic3.getDrawable());
    }
}
