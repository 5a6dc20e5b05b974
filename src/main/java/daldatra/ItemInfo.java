package daldatra;

/**
 * Immutable label with an index.
 */
public final class ItemInfo
{
   private String label = null;         
   private int index = 0;
   
   public ItemInfo(String label, int index)
   {
      this.label = label;
      this.index = index;
   }
   
   public final String getLabel()
   {
      return this.label;
   }
   
   public final int getIndex()
   {
      return this.index;
   }
  
}
