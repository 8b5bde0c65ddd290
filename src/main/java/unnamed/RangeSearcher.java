/*
 * Collects time-ordered segments, each spanning a previous-state time to a current-state time, and
 * finds the segment covering a requested time. Segments arrive one at a time through
 * accumulate(Segment, boolean), or in bulk through append, which first checks that state shapes,
 * direction and continuity match. locate returns the chosen segment's interpolated state. It uses
 * index both as its first guess and as the record of the segment found, so nearby lookups start
 * close. The other accumulate overload empties the list and resets the bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RangeSearcher<T extends FieldElement2<T>> implements Accumulator<T>
{
   private T start;
   /**
    * Direction of time, taken from the first segment; it flips every comparison in
    * compareToSegment.
    */
   private boolean ascending;
   private List<Segment<T>> segments = new ArrayList<Segment<T>>();
   /**
    * Cursor into segments: set to the last segment after append or a final accumulate. locate
    * reads it as the first segment to test, and append as the segment its gap check measures
    * against.
    */
   private int index;
   private T end;

   /**
    * Returns -1 when the value lies before the segment in the direction of travel, 1 when after
    * it, and 0 within it, bounds included. Descending example: previous time 10, current time 8,
    * value 11 gives 11-10>0, so -1.
    */
   private int compareToSegment(T value, Segment<T> segment)
   {
      int cmp;
      if (this.ascending)
      {
         if (value.subtract(segment.getPreviousState().getTime()).getReal() < 0)
         {
            cmp = -1;
         }
         else  if (value.subtract(segment.getCurrentState().getTime()).getReal() > 0)
         {
            cmp = 1;
         }
         else
         {
            cmp = 0;
         }
      }
      else
      {
         if (value.subtract(segment.getPreviousState().getTime()).getReal() > 0)
         {
            cmp = -1;
         }
         else  if (value.subtract(segment.getCurrentState().getTime()).getReal() < 0)
         {
            cmp = 1;
         }
         else
         {
            cmp = 0;
         }
      }
      return(cmp);
   }

   public T getStart()
   {
      return this.start;
   }

   public T getEnd()
   {
      return this.end;
   }

   /**
    * An empty argument changes nothing, and an empty receiver simply adopts the other's start and
    * direction. Otherwise the first states must agree in dimension, part count and each part
    * dimension, and both searchers must run the same way.
    */
   public void append(RangeSearcher<T> appended) throws ArithmeticError, ArgumentException
   {
      if (appended.segments.size() == 0)
      {
         return;
      }
      if (this.segments.size() == 0)
      {
         this.start = appended.start;
         this.ascending = appended.ascending;
      }
      else
      {
         GenericBasis thisState = this.segments.get(0).getPreviousState();
         GenericBasis otherState = appended.segments.get(0).getPreviousState();
         this.checkSameIndex(thisState.getDimension(), otherState.getDimension());
         this.checkSameIndex(thisState.getPartCount(), otherState.getPartCount());
         for (int i = 0; i < thisState.getPartCount(); ++i)
         {
            this.checkSameIndex(thisState.getPartDimension(i), otherState.getPartDimension(i));
         }
         if (this.ascending ^ appended.ascending)
         {
            throw new ArithmeticError(LocalizedFormats.DIRECTION_MISMATCH);
         }
         Segment<T> segment = this.segments.get(this.index);
         T ends = (T)segment.getCurrentState().getTime();
         T starts = (T)segment.getPreviousState().getTime();
         T span = (T)ends.subtract(starts);
         T appendedStart = appended.getStart();
         T offset = (T)appendedStart.subtract(ends);
         // The gap between the end of the segment at index and the other's start may be at most
         // 0.1% of that segment's span. For a segment from 0 to 10 the limit is 0.01, so a start
         // of 10.005 passes and 10.02 throws MODEL_GAP.
         if ((((T)offset.abs()).subtract(((T)span.abs()).scale(0.001))).getReal() > 0)
         {
            throw new ArithmeticError(LocalizedFormats.MODEL_GAP, ((T)offset.abs()).getReal());
         }
      }
      for (Segment<T> segment : appended.segments)
      {
         this.segments.add(segment);
      }
      // After joining, index points at the last segment and end takes that segment's current-state
      // time.
      this.index = this.segments.size() - 1;
      this.end = this.segments.get(this.index).getCurrentState().getTime();
   }

   /**
    * Throws DimensionMismatchException with the other searcher's value first and this one's
    * second.
    */
   private void checkSameIndex(int a, int b) throws DimensionMismatchException
   {
      if (a != b)
      {
         throw new DimensionMismatchException(b, a);
      }
   }

   /**
    * The first segment fixes start and direction. end and index change only when last is true, so
    * until then they keep their earlier values.
    */
   @Override
 public void accumulate(Segment<T> segment, boolean last) throws ArgumentException
   {
      if (this.segments.size() == 0)
      {
         this.start = (T)segment.getPreviousState().getTime();
         this.ascending = segment.isForward();
      }
      this.segments.add(segment);
      if (last)
      {
         this.end = (T)segment.getCurrentState().getTime();
         this.index = this.segments.size() - 1;
      }
    }

   public RangeSearcher()
   {
      this.start = null;
      this.end = null;
      this.ascending = true;
      this.index = 0;
   }

   /**
    * Needs at least one segment, since the first is read unconditionally. Times at or before the
    * first segment's range, or at or after the last's, go straight to those segments. Otherwise
    * the code narrows a bracket [low, hi] of segments known to lie before and after the point.
    */
   public GenericBasis<T> locate(T pointIn)
   {
      Segment segment;
      int cmp;
      int low = 0;
      Segment segmentLow = this.segments.get(low);
      // lowMid and hiMid are the midpoint times of the bracket's end segments, used below as
      // interpolation nodes.
      T lowMid = (T)segmentLow.getPreviousState().getTime().add(segmentLow.getCurrentState().getTime());
      lowMid = (T)lowMid.scale(0.5);
      int hi = this.segments.size() -1;
      Segment segmentHi = this.segments.get(hi);
      T hiMid = (T)segmentHi.getPreviousState().getTime().add(segmentHi.getCurrentState().getTime());
      hiMid = (T)hiMid.scale(0.5);
      if (this.compareToSegment(pointIn, segmentLow) <= 0)
      {
         this.index = low;
         return segmentLow.getInterpolatedState(pointIn);
      }
      if (this.compareToSegment(pointIn, segmentHi) >= 0)
      {
         this.index = hi;
         return segmentHi.getInterpolatedState(pointIn);
      }
      // the point lies strictly between the first and the last segment
        while (hi - low > 5)
        {
           // Probe the segment at index: if the point lies before it, that segment becomes hi; if
           // after, it becomes low; if inside, it is returned at once. The loop runs only while
           // more than five segments separate low and hi.
           segment = this.segments.get(this.index);
           cmp = this.compareToSegment(pointIn, segment);
           if (cmp < 0)
           {
              hi = this.index;
              hiMid = (T)segment.getPreviousState().getTime().add(segment.getCurrentState().getTime());
              hiMid = (T)hiMid.scale(0.5);
           }
           else if (cmp > 0)
           {
              low = this.index;
              lowMid = (T)segment.getPreviousState().getTime().add(segment.getCurrentState().getTime());
              lowMid = (T)lowMid.scale(0.5);
           }
           else
           {
              // we have found the segment containing the point
              return(segment.getInterpolatedState(pointIn));
           }
            // midpoint of the segment halfway between the bracket ends
            int iMed = (low + hi)/2;
            Segment segmentMed = this.segments.get(iMed);
            T mid = (T)segmentMed.getPreviousState().getTime().add(segmentMed.getCurrentState().getTime());
            mid = (T)mid.scale(0.5);
            // fall back to the middle index when the segment midpoints are too close together
            if (    ((T)mid.subtract(lowMid).abs()).minus(0.000001).getReal() < 0
                 || ((T)hiMid.subtract(mid).abs()).minus(0.000001).getReal() < 0)
            {
               // Taking iMed here also keeps the division below away from a near-zero denominator.
               this.index = iMed;
            }
            else
            {
               // select a new point based on inverse parabolic interpolation
               T d1 = (T)hiMid.subtract(mid);
               T d2 = (T)mid.subtract(lowMid);
               T d3 = (T)hiMid.subtract(lowMid);

               // now the interpolated variable u
               T u1 = (T)pointIn.subtract(hiMid);
               T u2 = (T)pointIn.subtract(mid);
               T u3 = (T)pointIn.subtract(lowMid);

               // Quadratic Lagrange interpolation of index against midpoint time through (lowMid,
               // low), (mid, iMed) and (hiMid, hi), evaluated at the requested time. With unit
               // segments from 0, and low 0, iMed 10, hi 20, the nodes are 0.5, 10.5 and 20.5. A
               // point of 7.2 then gives 6.7, rounded to 7, the segment covering 7 to 8.
               T ipi =           u2.multiply(u3).multiply(d2).times(hi);
               ipi = (T)ipi.subtract(u1.multiply(u3).multiply(d3).times(iMed));
               ipi = (T)ipi.add(u1.multiply(u2).multiply(d1).times(low));
               T deno = d1.multiply(d2).multiply(d3);
               ipi = (T)ipi.divide(deno);

               this.index = (int)As.round(ipi.getReal());
            }
            // keep the new index away from both ends of the bracket
            int limit = As.max(low+1, (9*low + hi)/10);
            // With low 0 and hi 20 the guess is clamped into 2..18, so every probe falls strictly
            // inside the bracket and each pass shrinks it.
            if (this.index < limit)
            {
               this.index = limit;
               continue;
            }
            limit = As.min(hi - 1, (low + 9*hi)/10);
            if (this.index > limit)
            {
               this.index = limit;
            }
          }

          // brute force search
          this.index = low;
          // The scan stops at hi at the latest, because the point is known to lie before segment
          // hi; it picks the first segment the point is not after.
          while (this.index <= hi && this.compareToSegment(pointIn, this.segments.get(this.index)) > 0)
          {
             ++this.index;
          }

         return(this.segments.get(this.index).getInterpolatedState(pointIn));
   }

   @Override
   public void accumulate(GenericBasis<T> basis, T timeState)
   {
      // Resets to an empty forward searcher spanning from the basis time to timeState; locate
      // needs segments added again before it can be used.
      this.start = (T)basis.getTime();
      this.end = timeState;
      this.ascending = true;
      this.index = 0;
      this.segments.clear();
  }
}
