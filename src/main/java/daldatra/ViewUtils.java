package daldatra;

import android.graphics.Color;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final  class ViewUtils {

	   private static final AtomicInteger inc = new AtomicInteger(1);
	   private static final Random random = new Random();
	   
	   /**
	    * Generate a value suitable for use in View.setId(int).
	    * This value will not collide with ID values generated at build time by aapt for R.id.
	    *
	    * @return a generated ID value
	    */
	   public static int nextId() {
	      // Retry until compareAndSet wins, so concurrent callers never get the same value.
	      for (;;) {
	         final int result = inc.get();
	         // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
	         int newValue = result + 1;
	         
	         // IDs stay in 1..0x00FFFFFF, so 0x00FFFFFF is returned and the next caller gets 1.
	         if (newValue>0x00FFFFFF) 
	         	newValue = 1; // Roll over to 1, not 0.
	         
	         if (inc.compareAndSet(result, newValue)) 
	            return result;
	      }
	   }
	   
	     /**
	      * Each channel is drawn from 0 to 255, fully opaque.
	      */
	     public static int randomColor(){
	   	  
	   	  int r = random.nextInt(256);
	   	  int g = random.nextInt(256);
	   	  int b = random.nextInt(256);
	   	  return Color.rgb(r, g, b);
	     }
	}
