/*
 * Command-line tool that prints a diagnostic dump of each file named on the command line, one file
 * after another. For each file, processFile reads a FileHeader2 and prints its fields. It then
 * reads the raw block list from the same stream and prints the first blocks in hex. Next it builds
 * a SectorChain and prints its entries, and finally it hands a NodeTree root to readBlocks. A
 * private method and a private field are reached by reflection by name, so renaming them in those
 * classes breaks the dump at run time.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HeaderDumper {

    public static void main(String[] args) throws Exception {
        // With no arguments, prints a message to standard error and exits with status 1.
        if (args.length == 0) {
            System.err.println(MessageText.decode((Object) ""));
            System.exit(1);
        }

        for (int ktr = 0; ktr < args.length; ktr++) {
            processFile(args[ktr]);
        }
    }


    public static void dumpHeader(RawBlockList header) throws Exception {

        System.out.println(MessageText.decode((Object) ""));
        System.out.println(LabelText.decode("") + header.getBlockCount());

        // getDeclaredMethod only sees members declared on the class it is called on, so the lookup
        // targets the superclass of the block list's runtime class, using a method that takes a
        // single int.
        Method method = header.getClass()
                .getSuperclass()
                .getDeclaredMethod(MessageText.decode((Object) ""),
                        new Class[]{int.class}
                );
        method.setAccessible(true);

        // At most 16 blocks are shown. For example, a list of 40 blocks prints indices 0 to 15,
        // and a list of 5 prints all five.
        for (int ktr = 0; ktr < Math.min(16, header.getBlockCount()); ktr++) {

            // The block index is passed boxed to the reflected method, which returns that block's
            // byte supplier.
            BytesSupplier field =
                    (BytesSupplier)
                            method.invoke(header, new Integer[]{Integer.valueOf(ktr)});

            byte[] data = new byte[48];
            // Caps each dump at 48 bytes: a 100-byte block prints its first 48 bytes, and a
            // 20-byte block prints all 20.
            data = new byte[Math.min(data.length, field.getBytes().length)];
            System.arraycopy(field.getBytes(), 0, data, 0, data.length);

            System.out.println(LabelText.decode("") + ktr +
                    "");
            System.out.println(HexFormatter.format(data, 0L, 0));
        }
        System.out.println("");
    }


    public static void processFile(String filename) throws Exception {

        // One stream is read in order. The header consumes its bytes first, and RawBlockList
        // continues from where the header stopped.
        InputStream fileinput = new FileInputStream(filename);
        FileHeader2 header = new FileHeader2(fileinput);

        dumpInfo(header);

        BlockInfo constants = header.getKeyType();
        RawBlockList hdfPath = new RawBlockList(fileinput, constants);

        dumpHeader(hdfPath);

        // The chain combines header values with the blocks already read, so it must come after
        // RawBlockList.
        SectorChain table = new SectorChain(header.getKeyType(),
                header.getRecordCount(),
                header.readIndexTable(),
                header.getFlags(),
                header.getDataLength(),
                hdfPath
        );
        dumpFields(table);

        // The tree is built on the same block list. Its root and the header's offset table drive
        // readBlocks.
        NodeTree d = new NodeTree(header.getKeyType(), header.getRecordSize(), hdfPath);
        StringLookupF.readBlocks(
                constants, hdfPath, d.getRoot(), header.getOffsetTable());

    }


    public static void dumpFields(SectorChain table) throws Exception {
        System.out.println(MessageText.decode((Object) ""));

        // Reads a private IntList field of SectorChain by name through reflection.
        Field field = table.getClass().getDeclaredField(LabelText.decode(""));
        field.setAccessible(true);
        IntList trans = (IntList) field.get(table);

        for (int ktr = 0; ktr < trans.size(); ktr++) {
            int x = trans.get(ktr);

            String blkType = Integer.toString(x);
            // The negative values -1 to -4 are special markers printed as labels. Any other entry
            // prints as its number, so 7 prints as 7.
            if (x == -2) {
                blkType = MessageText.decode((Object) "");
            } else if (x == -4) {
                blkType = LabelText.decode("");
            } else if (x == -3) {
                blkType = MessageText.decode((Object) "");
            } else if (x == -1) {
                blkType = LabelText.decode("");
            }

            System.out.println(MessageText.decode((Object) "") +
                    ktr + LabelText.decode("") + blkType);
        }

        System.out.println("");
    }


    public static void dumpInfo(FileHeader2 header) throws Exception {
        System.out.println(LabelText.decode(""));

        System.out.println(MessageText.decode((Object) "") + header.getKeyType());

        // The index table is read here only to print its length, and processFile reads it again
        // for the SectorChain.
        int c = header.readIndexTable().length;
        System.out.println(LabelText.decode("") + c);

        System.out.println(MessageText.decode((Object) "") +
                header.getRecordCount());

        System.out.println(LabelText.decode("") + header.getFlags());

        System.out.println(MessageText.decode((Object) "") +
                header.getDataLength());

        System.out.println(LabelText.decode("") +
                header.getDataOffset());

        System.out.println(MessageText.decode((Object) "") +
                header.getOffsetTable());

        System.out.println(LabelText.decode("") + header.getRecordSize());

        System.out.println("");
    }
}
