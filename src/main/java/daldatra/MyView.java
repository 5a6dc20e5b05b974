/*
 * Custom view that draws one bitmap, either filled into a shape or as a freely placed image.
 * translate accumulates offsets, and onDraw clamps them and writes the clamped values back.
 * Fixed-size views, built with a color, draw through ShapeDrawer with a shader in shape mode, or
 * place the raw bitmap within margins otherwise, then may stroke a border. Other views draw the
 * bitmap at its natural size. Call setSize before setImage with resize, since scaling reads the
 * stored size.
 */
package daldatra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.layout.ShapeDrawer;

public class MyView extends View {

	private Context context = null;
	private Bitmap image = null;
	private Matrix matrix = null;
	private Paint paint;
	private int offsetX = 0;
	private int offsetY = 0;
	private int width;
	private int height;
	private int selectedIndex = -1;
	private int lastIndex = -1;
	private int shadowRadius = 0;
	private boolean dirty = false;
	private boolean drawBorder = false;
	private int defaultWidth = 0;
	private int defaultHeight = 0;
	private ShapeDrawer borderRenderer = null;
	private boolean fixedSize = false;
	private int color = 0;
	private boolean forceBorder = false;
	private boolean enabled = false;
	private int mode = 3;

	public MyView(Context context, int color, boolean forceBorder) {
		this(context, color);
		this.forceBorder = forceBorder;
	}

	/**
	 * Only fixed-size views get a fill color.
	 */
	private MyView(Context context, int color) {
		this(context);
		this.fixedSize = true;
		this.color = color;
	}

	public MyView(Context context) {
		super(context);
		this.context = context;
		this.defaultWidth = AppConfig.defaultWidth;
		this.defaultHeight = AppConfig.defaultHeight;

		// Needed for onDraw to run; the AttributeSet constructors below skip this and leave the
		// default size at zero.
		this.setWillNotDraw(false);
	}

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	//======get bitmap of view
	public final Bitmap getImage(){
		return this.image;
	}

	public final void translate(float dx, float dy){
		// The int cast drops fractions on each call, so two moves of 0.6 px add nothing.
		this.offsetX += (int) dx;
		this.offsetY += (int) dy;

		invalidate();
	}
	
	public final void setMode(int mode){
		this.mode = mode;
	}
	public final void setSize(int width, int height){
		this.height =height;
		this.width = width;
		// Offsets start at the centre; e.g. 400x300 gives (200,150), which shape mode then clamps
		// back to (0,0).
		this.offsetX = width/2;
		this.offsetY = height/2; 
	}
	
	//========set bitmap to draw, optionally scaled to the view size
	public final void setImage(Bitmap bitmap, boolean resize){
		this.image = bitmap;
		// With a stored size of zero, both scales are zero. Example: a 200x100 bitmap into a
		// 400x300 view scales by 2.0 and 3.0, so the aspect ratio is not kept.
		if(resize){
			int lastWidth = this.image.getWidth();
			int lastHeight = this.image.getHeight();
			float scaleX = ((float)this.width) / lastWidth ;
			float scaleY = ((float)this.height) / lastHeight;
			this.matrix =new Matrix();
			this.matrix.postScale(scaleX, scaleY);
			this.image = Bitmap.createBitmap(this.image, 0, 0, lastWidth, lastHeight, this.matrix, true);
		}
	}
	
	public final int getImageWidth(){
		// Requires an image to have been set.
		return this.image.getWidth();
	}
	
	public final int getImageHeight(){
		return this.image.getHeight();
	}
	
	public final int getMode(){
		return this.mode;
	}

	@Override
	protected void onDraw( Canvas canvas)
	{
		if(this.image != null ){	
			int bwidth = this.image.getWidth();
			int bheight = this.image.getHeight();
			
			if(this.fixedSize){
				this.paint = new Paint();
				this.paint.setAntiAlias(true);
				this.paint.setFilterBitmap(true);
				this.paint.setDither(true);
				this.paint.setColor( this.color );
				this.paint.setStyle( Paint.Style.FILL);
				this.paint.setStrokeWidth(AppConfig.strokeWidth);
				
				int maxWidth = Math.max(bwidth, this.getWidth());
				int minWidth = Math.min(bwidth, this.getWidth());
				// Smaller size minus larger, e.g. a 600 px bitmap in a 400 px view gives -200, the
				// furthest left the image may shift before its right edge enters the view.
				int x_acceleration = minWidth - maxWidth;
				
				int maxHeight = Math.max(bheight, this.getHeight());
				int minHeight = Math.min(bheight, this.getHeight());
				int y_acceleration = minHeight - maxHeight;
				if(AppConfig.shapeMode ){
					// Clamped into [x_acceleration, 0], which keeps a larger bitmap covering the
					// view; the clamped value is stored, so later translates continue from it.
					if(this.offsetX > 0) this.offsetX = 0;
					if(this.offsetX < x_acceleration ) this.offsetX = x_acceleration;
					
					if(this.offsetY > 0) this.offsetY = 0;
					if(this.offsetY < y_acceleration ) this.offsetY = y_acceleration;
				
				BitmapShader bShader = new BitmapShader(this.image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			
				// Starts from the view's own transform plus the offset. The shader therefore
				// samples the bitmap shifted by (offsetX, offsetY), and CLAMP extends edge pixels
				// beyond it.
				Matrix matrix1 = new Matrix(this.getMatrix());
				matrix1.postTranslate(this.offsetX, this.offsetY);
				
				bShader.setLocalMatrix(matrix1);
				
				this.paint.setShader( bShader );
				//draw to shape
				canvas = ShapeDrawer.drawShape(canvas, this.paint, this.width, this.height);
				
				
				}
				else{
					// Keeps at least 10 dp of the bitmap inside the view. Example: if 10 dp is 30
					// px, a 400 px view and a 200 px bitmap give offsetX a range of [-170, 370].
					int os_effectSize = AppConfig.dpToPx(10f);
					int posX_accelerationRight = this.width - os_effectSize;
					int posX_accelerationLeft = os_effectSize - bwidth;
					
					int posY_accelerationBottom = os_effectSize - bheight;
					int posY_accelerationTop = this.height - os_effectSize;
					
					if(this.offsetX > posX_accelerationRight ) this.offsetX = posX_accelerationRight;
					if(this.offsetX < posX_accelerationLeft ) this.offsetX = posX_accelerationLeft;
					
					if(this.offsetY > posY_accelerationTop) this.offsetY = posY_accelerationTop;
					if(this.offsetY < posY_accelerationBottom ) this.offsetY = posY_accelerationBottom;
					
					// Drawn with no paint, so neither the fill color nor a shader applies here.
					canvas.drawBitmap(this.image, this.offsetX, this.offsetY, null);
				}
				
				this.paint.setXfermode( null );
				
				// A fresh Paint drops the shader, so only the stroked outline is drawn over the
				// image.
				if(AppConfig.borderMode == 0 || forceBorder) {
					this.paint = new Paint();
					this.paint.setColor( AppConfig.borderColor );
					this.paint.setStrokeWidth(AppConfig.strokeWidth);
					this.paint.setStyle( Paint.Style.STROKE);
					canvas = ShapeDrawer.drawShape(canvas, this.paint, this.width, this.height);					
				}
				
			}else{
				// A 1x1 mesh needs four vertices; placing them at the bitmap's corners draws it
				// unwarped at natural size from the origin.
				float[] verts= new float[]{0, 0, bwidth, 0, 0,bheight, bwidth, bheight};  
				canvas.drawBitmapMesh(this.image, 1, 1, verts, 0, null, 0, null);
			}
			
			super.onDraw( canvas );
		}
	}
	
	@Override
	protected void onMeasure(int  widthMeasureSpec, int  heightMeasureSpec){
		int width;
		int height;
		
		// Measure specs are ignored. For non-fixed views an image must be set before layout.
		if(this.fixedSize){
			width = this.width;
			height = this.height;
		}
		else{
			width = this.image.getWidth();
			height = this.image.getHeight();
		}
		
		setMeasuredDimension( width, height);
	}
}
