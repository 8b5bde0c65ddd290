package unnamed;

public abstract class Glyph {

   
   public int      code;
   public int      index;
   public int      start;
   public int      weight;
   public int      column;
   public int      group;
   public int      level;
   public int      flags;
   public int      depth;
   public BinaryNode     parent;
   public float    alpha    = 1;

   public double   stretch  = 1;
   public double   scale    = 1;

      public int row;
   /** The block's place in its subband, its size, and where it starts in the data array and the array's scan width */
   public int x0, y0, width, height, offset, stride;
   public int     size     = 0;

   /**
    * Returns the value of this element.
    *
    * @return the value as Object
    */
   public abstract Object getValue();
   /**
    * Replaces the value of this element.
    *
    * @param value the new value
    */
   public abstract void setValue(Object value);

   public Glyph()
   {
      depth = 0;
      size = 0;
      stretch = 1.0f;
      scale = 1.0f;
   }
      /**
    * get the kind of this element
    */
   public abstract int getKind();

   
   public String toString()
   {
     String tc = "";
     switch (getKind() )
     {
     case 0: tc = XorI.decode("");
          break;
     case 1: tc = Binder.decode("");
          break;
     case 3: tc = XorI.decode("");
          break;
     case 4: tc = Binder.decode("");
     }
     return XorI.decode("")+code+Binder.decode("")+index+
            XorI.decode("")+start+""+weight+
            Binder.decode("")+column+XorI.decode("")+group+
            Binder.decode("")+level+XorI.decode("")+flags+
            Binder.decode("")+tc+XorI.decode("")+parent+
            Binder.decode("")+depth+XorI.decode("")+size;
   }

}
