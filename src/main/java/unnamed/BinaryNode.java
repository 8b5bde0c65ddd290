package unnamed;

public class BinaryNode extends SpatialNodeBase {

   /** The limits functions */
   public AbstractConvolutionFilter xFunction, yFunction;

   /** The left child */
   public BinaryNode left;

   /** The right child */
   public BinaryNode right;

   /** The down child */
   public BinaryNode down;

   /** The up child */
   public BinaryNode up;

   /** The parent node */
   public BinaryNode parent = null;

   /** The value that should be returned by this node */
   public float value = -1.0f;

   public float weight;

   /** 
    * Creates this node for the specified area and computes the values
    * of all its leaves.
    *
    * @param x
    * @param y
    * @param w
    * @param h
    * @param depth
    * @param xLimits The limits functions for the x axis
    * @param yLimits The limits functions for the y axis
    */
   public BinaryNode(int w, int h, int x, int y,
                     int depth,
                     Limits[] xLimits,
                     Limits[] yLimits) {
      // Initialise the superclass
      super(w, h, x, y, depth, xLimits, yLimits);

      // Compute the values of the tree
      fillValues();
   }

   /**
    * Creates an empty node. The children created by split() are built
    * with this constructor.
    *
    */
   public BinaryNode() {
   }

   /**
    * The leftChild of the current node
    *
    * @return The leftChild of the current node
    */
   @Override
   public SpatialNodeBase leftChild() {
      return left;
   }

   /**
    * The rightChild of the current node
    *
    * @return The rightChild of the current node
    */
   @Override
   public SpatialNodeBase rightChild() {
      return right;
   }

   /**
    * The upChild of the current node
    *
    * @return The upChild of the current node
    */
   @Override
   public SpatialNodeBase upChild() {
      return up;
   }

   /**
    * The downChild of the current node
    *
    * @return The downChild of the current node
    */
   @Override
   public SpatialNodeBase downChild() {
      return down;
   }

   /**
    * The xFunction for the current node
    *
    * @return The xFunction
    */
   @Override
   public Limits xFunc() {
      return xFunction;
   }

   /**
    * The yFunction for the current node
    *
    * @return The yFunction
    */
   @Override
   public Limits yFunc() {
      return yFunction;
   }

   /**
    * Returns the parentNode of the current node.
    *
    * @return The parentNode of the current node.
    */
   @Override
   public SpatialNodeBase parent() {
      return parent;
   }

   /**
    * Splits this node into four children.
    *
    * @param xLimits The limits function for the x direction.
    * @param yLimits The limits function for the y direction.
    * @return The left child
    */
   @Override
   public SpatialNodeBase split(Limits xLimits, Limits yLimits) {
      // Check if the node has already been split
      if (isSplit)
         throw new IllegalArgumentException();

      isSplit = true;

      // Store the limits functions to be used on the x and y direction
      xFunction = (AbstractConvolutionFilter) xLimits;
      yFunction = (AbstractConvolutionFilter) yLimits;

      // Create the children regions
      left = new BinaryNode();
      right = new BinaryNode();
      down = new BinaryNode();
      up = new BinaryNode();

      left.parent = this;
      down.parent = this;
      right.parent = this;
      up.parent = this;

      // Finish initializing the object
      initChildren();

      return left;
   }

   /**
    * Computes the filter arrays for the first leaf below this node that
    * has no value yet. A leaf yields single-element arrays holding 1, and
    * every node on the way back up convolves them with its own limits
    * functions.
    *
    * @param derivate Receives the arrays for the x and y direction.
    */
   private void findDerivate(float derivate[][])
   {
      // Check if we still need to grow
      if (value < 0)
      {
         if (isSplit)
         {
            // Descend into the first child without a value
            if (left.value < 0)
            {
               left.findDerivate(derivate);

               derivate[0] = xFunction.convolve(derivate[0], null);
               derivate[1] = yFunction.convolve(derivate[1], null);
            }

            else if (down.value < 0)
            {
               down.findDerivate(derivate);

               derivate[0] = xFunction.convolveWithDefault(derivate[0], null);
               derivate[1] = yFunction.convolve(derivate[1], null);
            }

            else if (right.value < 0)
            {
               right.findDerivate(derivate);

               derivate[0] = xFunction.convolve(derivate[0], null);
               derivate[1] = yFunction.convolveWithDefault(derivate[1], null);
            }

            else if (up.value < 0)
            {
               up.findDerivate(derivate);

               derivate[0] = xFunction.convolveWithDefault(derivate[0], null);
               derivate[1] = yFunction.convolveWithDefault(derivate[1], null);
            }

            else
               throw new Error(ZipUtils.decodeString(""));
         }

         else
         {
            // A leaf starts with unit arrays
            derivate[0] = new float[1];
            derivate[0][0] = 1.0f;
            derivate[1] = new float[1];
            derivate[1][0] = 1.0f;
         }
      }

      else
         throw new Error(DiscreteAlphaIndexColorModel.j(""));
   }

   private void assignValue(float value) {
      // Check if we still need to grow
      if (this.value < 0) {
         if (isSplit) {
            // Pass the value to the first child without one
            if (left.value < 0)
               left.assignValue(value);
            else if (down.value < 0)
               down.assignValue(value);
            else if (right.value < 0)
               right.assignValue(value);
            else if (up.value < 0) {
               up.assignValue(value);

               // Once the last child is filled, this node is filled too
               if (up.value >= 0)
                  this.value = 0;
            } else
               throw new Error(ZipUtils.decodeString(""));
         } else
            this.value = value;
      } else
         throw new Error(DiscreteAlphaIndexColorModel.j(""));
   }

   private void fillValues() {
      float derivate[][] = new float[2][];

      // Keep computing values for leaves without one until the whole
      // tree has been filled
      while (value < 0) {
         double length = 0.0, length_1 = 0.0;
         findDerivate(derivate);

         // Find the length of the derivative
         for (int c = derivate[0].length - 1; c >= 0; c--)
            length += derivate[0][c] * derivate[0][c];
         float norm = (float) Math.sqrt(length);

         for (int c = derivate[1].length - 1; c >= 0; c--)
            length_1 += derivate[1][c] * derivate[1][c];

         norm = norm * (float) Math.sqrt(length_1);

         // Immediately discard the derivatives
         derivate[0] = null;
         derivate[1] = null;

         // Set the final result
         assignValue(norm);
      }
   }

}
