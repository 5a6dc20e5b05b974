/*
 * Fills the rectangle from 0,0 to w,h on the given canvas in the shape chosen by
 * AppConfig.shapeType, which LayoutBuilder.buildLayout sets, then returns the same canvas.
 */
package app.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import daldatra.AppConfig;

public final class ShapeDrawer{

    //shape type 4 is an oval, 1 a rounded rectangle, anything else a plain rectangle
    public static Canvas drawShape(Canvas canvas, Paint paint, int w, int h){
        switch (AppConfig.shapeType){
            case 4:
                canvas.drawOval(new RectF(0,0,w,h),paint);
                break;
            case 1:
                // Both corner radii use AppConfig.cornerRadius, so each corner is a circular arc.
                canvas.drawRoundRect(new RectF(0,0,w,h),AppConfig.cornerRadius,AppConfig.cornerRadius,paint);
                break;
            default:
                canvas.drawRect(0,0,w,h,paint);
                break;

        }
        return canvas;
    }
}
