package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RangeSearcher<T extends FieldElement2<T>> implements Accumulator<T>
{
   private T start;
   private boolean ascending;
   private List<Segment<T>> segments = new ArrayList<Segment<T>>();
   private int index;
   private T end;

   private int compareToSegment(T value, Segment<T> segment)
   {
      int cmp;
      if (this.ascending)
      {
         if (value.subtract(segment.getStartState().getPoint()).doubleValue() < 0)
         {
            cmp = -1;
         }
         else  if (value.subtract(segment.getEndState().getPoint()).doubleValue() > 0)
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
         if (value.subtract(segment.getStartState().getPoint()).doubleValue() > 0)
         {
            cmp = -1;
         }
         else  if (value.subtract(segment.getEndState().getPoint()).doubleValue() < 0)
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
         GenericBasis thisState = this.segments.get(0).getStartState();
         GenericBasis otherState = appended.segments.get(0).getStartState();
         this.checkSameIndex(thisState.getDimension(), otherState.getDimension());
         this.checkSameIndex(thisState.getPartCount(), otherState.getPartCount());
         for (int i = 0; i < thisState.getPartCount(); ++i)
         {
            this.checkSameIndex(thisState.getPartDimension(i), otherState.getPartDimension(i));
         }
         if (this.ascending ^ appended.ascending)
         {
            throw new ArithmeticError(aba.DIRECTION_MISMATCH);
         }
         Segment segment = this.segments.get(this.index);
         T ends = (T)segment.getEndState().getPoint();
         T starts = (T)segment.getStartState().getPoint();
         T span = (T)ends.subtract(starts);
         T appendedStart = appended.getStart();
         T offset = (T)appendedStart.subtract(ends);
         if ((((T)offset.abs()).subtract(((T)span.abs()).scale(0.001))).doubleValue() > 0)
         {
            throw new ArithmeticError(aba.MODEL_GAP, ((T)offset.abs()).doubleValue());
         }
      }
      for (Segment<T> segment : appended.segments)
      {
         this.segments.add(segment);
      }
      this.index = this.segments.size() - 1;
      this.end = this.segments.get(this.index).getEndState().getPoint();
   }

   private void checkSameIndex(int a, int b) throws iW
   {
      if (a != b)
      {
         throw new iW(b, a);
      }
   }

   @Override
 public void accumulate(Segment<T> segment, boolean last) throws ArgumentException
   {
      if (this.segments.size() == 0)
      {
         this.start = (T)segment.getStartState().getPoint();
         this.ascending = segment.isAscending();
      }
      this.segments.add(segment);
      if (last)
      {
         this.end = (T)segment.getEndState().getPoint();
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

   public GenericBasis<T> locate(T pointIn)
   {
      Segment segment;
      int cmp;
      int low = 0;
      Segment segmentLow = this.segments.get(low);
      T lowMid = (T)segmentLow.getStartState().getPoint().add(segmentLow.getEndState().getPoint());
      lowMid = (T)lowMid.scale(0.5);
      int hi = this.segments.size() -1;
      Segment segmentHi = this.segments.get(hi);
      T hiMid = (T)segmentHi.getStartState().getPoint().add(segmentHi.getEndState().getPoint());
      hiMid = (T)hiMid.scale(0.5);
      if (this.compareToSegment(pointIn, segmentLow) <= 0)
      {
         this.index = low;
         return segmentLow.interpolate(pointIn);
      }
      if (this.compareToSegment(pointIn, segmentHi) >= 0)
      {
         this.index = hi;
         return segmentHi.interpolate(pointIn);
      }
      // the point lies strictly between the first and the last segment
        while (hi - low > 5)
        {
           segment = this.segments.get(this.index);
           cmp = this.compareToSegment(pointIn, segment);
           if (cmp < 0)
           {
              hi = this.index;
              hiMid = (T)segment.getStartState().getPoint().add(segment.getEndState().getPoint());
              hiMid = (T)hiMid.scale(0.5);
           }
           else if (cmp > 0)
           {
              low = this.index;
              lowMid = (T)segment.getStartState().getPoint().add(segment.getEndState().getPoint());
              lowMid = (T)lowMid.scale(0.5);
           }
           else
           {
              // we have found the segment containing the point
              return(segment.interpolate(pointIn));
           }
            // midpoint of the segment halfway between the bracket ends
            int iMed = (low + hi)/2;
            Segment segmentMed = this.segments.get(iMed);
            T mid = (T)segmentMed.getStartState().getPoint().add(segmentMed.getEndState().getPoint());
            mid = (T)mid.scale(0.5);
            // fall back to the middle index when the segment midpoints are too close together
            if (    ((T)mid.subtract(lowMid).abs()).minus(0.000001).doubleValue() < 0
                 || ((T)hiMid.subtract(mid).abs()).minus(0.000001).doubleValue() < 0)
            {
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

               T ipi =           u2.multiply(u3).multiply(d2).times(hi);
               ipi = (T)ipi.subtract(u1.multiply(u3).multiply(d3).times(iMed));
               ipi = (T)ipi.add(u1.multiply(u2).multiply(d1).times(low));
               T deno = d1.multiply(d2).multiply(d3);
               ipi = (T)ipi.divide(deno);

               this.index = (int)As.round(ipi.doubleValue());
            }
            // keep the new index away from both ends of the bracket
            int limit = As.max(low+1, (9*low + hi)/10);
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
          while (this.index <= hi && this.compareToSegment(pointIn, this.segments.get(this.index)) > 0)
          {
             ++this.index;
          }

         return(this.segments.get(this.index).interpolate(pointIn));
   }

   @Override
   public void reset(GenericBasis<T> basis, T timeState)
   {
      this.start = (T)basis.getPoint();
      this.end = timeState;
      this.ascending = true;
      this.index = 0;
      this.segments.clear();
  }
}
