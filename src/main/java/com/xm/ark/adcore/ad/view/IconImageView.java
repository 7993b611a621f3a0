/*
 * Draws an extra icon drawable and a short label over the view's own image in onDraw. The icon's
 * left edge sits at the view's horizontal centre plus iconMarginRight, and its top at
 * iconMarginTop. With an icon, the label is centred inside the icon's bounds and then moved by the
 * x and y offsets. With no icon, the label is right-aligned iconMarginRight from the view's right
 * edge. Each setter stores its value and invalidates, so the next draw uses it.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ark.adcore.utils.common.TextCheckUtils;
import com.obraren.step_obraren.StringCipher;

//对AppCompatImageView 增加一些功能：
//1：增加设置文字在图标上的功能，
//2：提供修改文字的相对图标的x轴坐标的方法，
//功能实现主要放在onDraw中
public class IconImageView extends AppCompatImageView {

    /**
     * Number of pixels in one dp, used to raise the label baseline by 1dp.
     */
    private float density;

    private Drawable icon;
    private String iconText;

    /**
     * Drawn in place of a label that is too long or wider than the icon.
     */
    private final String ellipsisText = StringCipher.decrypt("wSQO5KdEQE6NUL4LX2GXBw==");

    //为false时文字绘制位置上移1dp
    private boolean textNeedsLift;

    private Paint textPaint = new Paint();
    private Rect textBounds = new Rect();

    //文字颜色
    private int iconTextColor = Color.WHITE;
    //文字大小
    private float iconTextSize;

    //应用图标到view右边缘距离
    private int iconMarginRight;
    //应用图标到view上边缘距离
    private int iconMarginTop;

    //文字在x轴上的偏移量
    private int textXOffset;
    //文字在y轴上的偏移量
    private int textYOffset;


    private boolean visible = true;

    public IconImageView(Context context) {
        super(context);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    private void initPaint() {
        textPaint.setAntiAlias(true);
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().getDisplayMetrics());
    }


    //应用图标图片
    public Drawable getIcon() {
        return icon;
    }

    //应用图标到view右边缘距离
    public int getIconMarginRight() {
        return iconMarginRight;
    }

    //应用图标到view上边缘距离
    public int getIconMarginTop() {
        return iconMarginTop;
    }

    //应用文字
    public String getIconText() {
        return iconText;
    }

    //应用文字颜色
    public int getIconTextColor() {
        return iconTextColor;
    }

    //文字大小
    public float getIconTextSize() {
        return iconTextSize;
    }

    //文字在x轴上的偏移量
    public int getTextXOffset() {
        return textXOffset;
    }

    //文字在y轴上的偏移量
    public int getTextYOffset() {
        return textYOffset;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon != null || iconText != null) {
            int imageWidth = getWidth();
            if (icon != null && visible) {
                canvas.save();
                // imageWidth / 2 is integer division, so on an odd width the icon sits half a
                // pixel left of the exact centre.
                canvas.translate(imageWidth / 2 + iconMarginRight, iconMarginTop);
                icon.draw(canvas);
                canvas.restore();
            }
            if (iconText != null && visible) {
                // Text size stays 0 until setIconTextSize is called.
                textPaint.setTextSize(iconTextSize);
                textPaint.setColor(iconTextColor);
                String showText = iconText;
                boolean needLift = textNeedsLift;

                // getTextBounds gives the tight height of the drawn glyphs rather than the font's
                // line height, so the baseline shifts with the characters shown.
                textPaint.getTextBounds(showText, 0, showText.length(), textBounds);
                float textHeight = textBounds.height();
                //文字宽度
                float textWidth = textPaint.measureText(showText);
                // Without an icon, the label's right edge is iconMarginRight from the view's right
                // edge, and its baseline is one text height below iconMarginTop.
                float x = imageWidth - iconMarginRight - textWidth;
                float y = iconMarginTop + textHeight;
                //图标是否存在，且存在则让文字处于图标中间
                if (icon != null) {
                    Rect bounds = icon.getBounds();
                    int iconWidth = bounds.width();
                    int iconHeight = bounds.height();

                    //文字宽度不小于图标宽度的时候用省略号
                    if (iconWidth <= textWidth) {
                        // The substitute is measured again, and its baseline is always raised by
                        // 1dp, whatever the original text needed.
                        showText = ellipsisText;
                        //重新设置尺寸
                        textPaint.getTextBounds(showText, 0, showText.length(), textBounds);
                        textHeight = textBounds.height();
                        textWidth = textPaint.measureText(showText);
                        needLift = false;
                    }
                    //文字在图标中居中
                    x = imageWidth / 2 + iconMarginRight +
                            (iconWidth - textWidth) / 2 + textXOffset;
                    // Worked example: view 200 wide, iconMarginRight 10, icon 40x40, text 20 wide
                    // and 10 high, offsets 0. This gives x = 100 + 10 + 10 = 120 and a baseline at
                    // iconMarginTop + 10 + 15.
                    y = iconMarginTop + textHeight + (iconHeight - textHeight) / 2 + textYOffset;
                }
                if (!needLift) {
                    y -= density;
                }
                canvas.drawText(showText, x, y, textPaint);
            }
        }
    }


    /*----------------------设置方法-----------------------*/

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (icon != null) {
            // Bounds are set to the intrinsic size at the origin; onDraw positions the icon by
            // translating the canvas, not by moving the bounds.
            this.icon.setBounds(0, 0,
                    icon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
        }
        invalidate();
    }

    public void setIconMarginRight(int iconMarginRight) {
        this.iconMarginRight = iconMarginRight;
        invalidate();
    }

    public void setIconMarginTop(int iconMarginTop) {
        this.iconMarginTop = iconMarginTop;
        invalidate();
    }

    public void setIconText(String iconText) {
        // Labels over three characters keep only the first two plus ellipsisText: "ABCDE" becomes
        // "AB" followed by ellipsisText, while "ABC" is kept whole.
        if (iconText != null && iconText.length() > 3) {
            iconText = iconText.substring(0, 2) + ellipsisText;
        }
        this.iconText = iconText;
        // The lift is computed from the possibly shortened text, so it matches what is drawn
        // unless onDraw later substitutes ellipsisText.
        this.textNeedsLift = TextCheckUtils.needsLift(iconText);
        invalidate();
    }


    public void setIconTextColor(int iconTextColor) {
        this.iconTextColor = iconTextColor;
        invalidate();
    }

    public void setIconTextSize(float iconTextSize) {
        this.iconTextSize = iconTextSize;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setTextYOffset(int textYOffset) {
        this.textYOffset = textYOffset;
        invalidate();
    }
}
