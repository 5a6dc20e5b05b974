/*
 * Pairs a text label with an integer icon resource id. Both are set once in the constructor and
 * afterwards only read through the getters.
 */
package daldatra;

/**
 * Immutable label with an icon resource id.
 */
public final class ItemInfo
{
   private String label = null;         
   private int iconId = 0;
   
   public ItemInfo(String label, int iconId)
   {
      this.label = label;
      this.iconId = iconId;
   }
   
   public final String getLabel()
   {
      return this.label;
   }
   
   public final int getIconId()
   {
      return this.iconId;
   }
  
}
