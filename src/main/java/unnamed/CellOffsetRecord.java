package unnamed;

/**
 * A record of a block of rows: the offset back to the block's first row, then the offset of each row's first cell.
 */
public final class CellOffsetRecord extends AbstractRecord {
   public static final short TAG = 215;
   private int rowOffset;
   private short[] cellOffsets;

   public CellOffsetRecord(int rowOffset, short[] cellOffsets)
   {
     this.rowOffset = rowOffset;
     this.cellOffsets = cellOffsets;
   }

   public CellOffsetRecord(DataInput in)
   {
     rowOffset = in.readInt();
     int count = in.remaining() / 2;
     cellOffsets = new short[count];
     for (int i=0; i<count; i++) cellOffsets[i] = in.readShort();
   }

   public int getRowOffset()
   {
     return rowOffset;
   }

   public short[] getCellOffsets()
   {
     return cellOffsets;
   }

   @Override
   public int size()
   {
     return 4 + cellOffsets.length * 2;
   }

   @Override
   public void serialize(DataWriter out)
   {
     out.writeInt(rowOffset);
     for (int i=0; i<cellOffsets.length; i++) out.writeShort(cellOffsets[i]);
   }

   @Override
   public Object clone()
   {
     return new CellOffsetRecord(rowOffset, cellOffsets.clone());
   }

   @Override
   public short getTag(){
       return TAG;
   }
}
