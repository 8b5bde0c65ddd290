/*
 * Holds an angle kept in the range 0 to 2π, plus offset, scale and phase; subclasses supply
 * getValue. setAngle and rotateBy wrap the angle, and initialAngle keeps the last value passed to
 * setAngle for resetAngle. save and restore push and pop these four fields on a stack created at
 * the first save.
 */
package unnamed;

import java.util.Stack;

public abstract class RotationState
{
   public static final float PI = 3.1415927F;
   public static final float TWO_PI = 6.2831855F;

   public float angle;
   public float initialAngle;

   public float offset;
   public float scale;
   public float phase;
   public float speed;
   public Stack<FloatRectangle> savedStates;

   public void save()
   {
      if (this.savedStates == null)
      {
         this.savedStates = new Stack<FloatRectangle>();
      }
      // Packs angle, offset, scale and phase into left, top, right and bottom; restore reads them
      // back in the same order.
      this.savedStates.push(new FloatRectangle(this.angle, this.offset, this.scale, this.phase));
   }

   public void restore()
   {
      // Restoring with no prior save throws IllegalStateException.
      if (this.savedStates == null || this.savedStates.empty())
      {
         throw new IllegalStateException(BrightnessContrastFilter.j(""));
      }
      FloatRectangle state = this.savedStates.pop();
      this.angle = state.left;
      this.offset = state.top;
      this.scale = state.right;
      this.phase = state.bottom;
   }

   /**
    * Maps an angle to a distance along a width: π with width 100 gives 50. toAngle is the inverse,
    * so 25 of 100 gives π/2.
    */
   public static final float toFraction(float angle, float width)
   {
      return(angle/TWO_PI*width);
   }

   public static final float toAngle(float position, float width)
   {
      return(position/width*TWO_PI);
   }

   public RotationState(float angle)
   {
      this(angle, 0.0f, 1.0f, 0.0f);
   }

   public void setAngle(float angle)
   {
      this.angle = angle;
      this.normalizeAngle();
      // Stores the argument, not the wrapped angle, so after setAngle(-1), resetAngle sets -1
      // rather than about 5.283.
      this.initialAngle = angle;
   }

   public void resetAngle()
   {
      this.angle = this.initialAngle;
   }

   public RotationState(float angle, float offset, float scale, float phase)
   {
      this.setAngle(angle);
      this.offset = offset;
      this.scale = scale;
      this.phase = phase;
   }

   public RotationState(float angle, float offset)
   {
      this(angle, offset, 1.0f, 0.0f);
   }

   public RotationState()
   {
   }

   public abstract float getValue();


   public final float rotateBy(float angle)
   {
      this.angle += angle;
      // Java's % keeps the dividend's sign, so -1 stays -1 here and the next line adds 2π to give
      // about 5.283.
      this.angle %= TWO_PI;
      this.angle = this.angle < 0 ? this.angle + TWO_PI : this.angle;
      return(this.angle);
   }

   public final float normalizeAngle()
   {
      this.angle %= TWO_PI;
      if (this.angle < 0)
      {
         this.angle += TWO_PI;
      }
      return(this.angle);
   }

   @Override
   public String toString()
   {
      StringBuffer b = new StringBuffer();
      b.append(this.getClass().getName()).append(TextDecoder.decode("")).append(this.angle);
      b.append(BrightnessContrastFilter.j("")).append(this.offset);
      b.append(TextDecoder.decode("")).append(this.scale);
      b.append(BrightnessContrastFilter.j("")).append(this.phase);
      return(b.toString());
   }
}
