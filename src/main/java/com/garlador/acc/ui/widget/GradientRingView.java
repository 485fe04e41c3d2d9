/*
 * A view that draws a ring stroked with a sweep gradient of three colors, centered in the view.
 * init sets up the paint, and onSizeChanged computes the center, radius and bounds and rebuilds
 * the shader around the new center.
 */
package com.garlador.acc.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class GradientRingView extends View {

    private Paint paint;
    private int centerX,centerY,radius;
    private RectF rectF;
    private int[] colors={0xFF00FF00,0xFF0000FF,0xFFFF0000};

    public GradientRingView(Context context) {
        super(context);
        init();
    }

    public GradientRingView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    private void init(){
        paint=new Paint();
        paint.setAntiAlias(true);

        rectF=new RectF();

        // The center is still 0,0 at this point, so this shader is only a placeholder until
        // onSizeChanged replaces it.
        paint.setShader(new SweepGradient(centerX,centerY,colors,null));
        paint.setStyle(Paint.Style.STROKE);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX=w/2;
        centerY=h/2;
        // The radius is half the shorter side minus 50 pixels; a 400 by 300 view gives center
        // 200,150, radius 100 and bounds 100,50 to 300,250.
        radius=Math.min(centerX,centerY)-50;
        rectF.set(centerX-radius,centerY-radius,centerX+radius,centerY+radius);
        paint.setShader(new SweepGradient(centerX,centerY,colors,null));
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(10);
        // The bounds are square, so the oval is drawn as a circle with a 10-pixel stroke.
        canvas.drawOval(rectF,paint);
    }

}
