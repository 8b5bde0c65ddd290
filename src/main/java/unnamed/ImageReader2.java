package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class ImageReader2 extends BaseProfile {

    /** Tamaño del header. */
    private static final int HEADER_SIZE = 40;
    /** Tamaño de la zona de datos. */
    private static final int DATA_SIZE = 697504;
    /** Tamaño de la tabla. */
    private static final int TABLE_SIZE = 36296;
    /** Tamaño del buffer de lectura. */
    private static final int BUFFER_SIZE = HEADER_SIZE + DATA_SIZE;
    /** Posición desde la que se lee el número de índices. */
    private static final int INDEX_OFFSET = 200896;
    /** Índice de la sección que sitúa los datos de la imagen. */
    private static final int RASTER_SECTION = 2;
    /** Etiqueta de la posición de los datos de la imagen. */
    private static final int RASTER_OFFSET = 0x0004;
    /** Etiqueta del tamaño de los datos de la imagen. */
    private static final int RASTER_BYTE_COUNT = 0x0005;
    /** Logger de la clase. */
    private static final LoggerWrapper LOGGER;
    /** Número de serie. */
    private static final long serialVersionUID = -3814200534424599307L;
    /** Nombre de la clase con el paquete. */
    private static final String CLASS_NAME = ImageReader2.class.getName();

    static {
        LOGGER = LoggerWrapper.getLogger(CLASS_NAME);
    }

    /**
     * Con el metodo <b>getFormatName</b> devolvemos el nombre del formato.
     */
    @Nonnull
    public String getFormatName() {
        return ReaderStrings.getString("");
    }

    /**
     * Devuelve la sección registrada como {@link ExtendedRule}.
     */
    @Nonnull
    public ExtendedRule getExtendedRule() {
        return (ExtendedRule) getSection(ReaderStrings.getString(""));
    }

    public byte[] getKeyBytes() {
        return null;
    }

    /**
     * Devuelve la sección registrada como {@link BaseMarkerSubtype}.
     */
    @Nonnull
    public BaseMarkerSubtype getMarkerSubtype() {
        return ((BaseMarkerSubtype )
                getSection(StringResources.getString("")));
    }

    public boolean isSupported() {
        return false;
    }

    @Nonnull
    public String getDescription() {
        return StringResources.getString("");
    }

    @Nonnull
    public ConstantLookupA[] getScaleFactors() {
        ConstantLookupA factor = new ConstantLookupA(1, 1);
        return new ConstantLookupA[]{factor, factor};
    }

    /**
     * Devuelve la sección registrada como {@link HeaderSection}.
     */
    @Nonnull
    public HeaderSection getHeaderSection() {
        return (HeaderSection) getSection(StringResources.getString(""));
    }

    /** Sección que sitúa los datos de la imagen: la tercera de la cadena, la primera tras la clave. */
    @Nonnull
    private ImageSection getRasterSection() {
        return (ImageSection) getSection(ReaderStrings.getString("") + RASTER_SECTION);
    }

    /** Campo con la posición de los datos de la imagen. */
    @Nonnull
    public ImageSection.Field getOffsetField() {
        return getRasterSection().getField(RASTER_OFFSET);
    }

    /** Campo con el tamaño en bytes de los datos de la imagen. */
    @Nonnull
    public ImageSection.Field getByteCountField() {
        return getRasterSection().getField(RASTER_BYTE_COUNT);
    }

    public int getVersion() {
        return 0;
    }

    public int[] getValues() {
        return null;
    }

    @Nonnull
    public String getTypeName() {
        return ReaderStrings.getString("");
    }

    public boolean isWritable() {
        return false;
    }

    /**
     * Con el metodo <b>readImage</b> leemos las secciones de la imagen.
     * @param file
     *            Archivo a leer.
     * @param offset
     *            Posición en la que comienza la lectura.
     * @throws IOException
     *             Si falla la lectura o no se puede crear una sección.
     */
    @Override
    public void read(@Nonnull ExtendedImageInputStream file,
            @Nonnegative long offset) throws IOException {
        LOGGER.debug(StringResources.getString(""), file,
                offset);
        byte[] buffer;
        ByteBuffer bb;

        Class classType;

        // Identificar el numero de indices.
        /* Cantidad de indices. */
        int indexSize = readIndexCount(file);

        // Leer el header de la imagen.
        /* Estructura del header de la imagen. */
        HeaderSection header = new HeaderSection();
        /* Posición del bloque de datos. */
        long offsetOLD1;
        /* Posición actual de la imagen. */
        long offsetNEW;
        readSection(0, header);
        LOGGER.trace(ReaderStrings.getString(""), offset);
        // Posición devuelta por el header.
        offsetNEW = header.read(file, offset);

        // Leer el bloque a partir de esa posición.
        buffer = new byte[BUFFER_SIZE];
        file.seek(offsetNEW);
        file.readFully(buffer);
        offset = offsetNEW;

        // Decodificar la tabla y escribirla de vuelta en el stream.
        ImageInputStream iis = new MemoryCacheImageInputStream(
                new ByteArrayInputStream(buffer));
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);
        BlockDecoder codeBlock = new BlockDecoder(
                indexSize);
        codeBlock.decode(iis, TABLE_SIZE);

        codeBlock.getBuffer().rewind();
        codeBlock.getBuffer().get(buffer, 0, TABLE_SIZE);
        bb = ByteBuffer.wrap(buffer);
        bb.order(ByteOrder.BIG_ENDIAN);
        ((PatchableStream) file).patch(offset, bb);

        // Leer la sección extendida.
        /* Estructura de la sección extendida. */
        ExtendedRule envelope = new ExtendedRule();
        /* Posición del bloque de datos. */
        offsetOLD1 = offset;
        readSection(1, envelope);
        LOGGER.debug(StringResources.getString(""), offsetOLD1);
        /* Posición actual de la imagen. */
        offsetNEW = envelope.read(file, offsetOLD1);

        offset = offsetNEW;

        // Decodificar la zona de datos con la clave de la sección.
        iis = new MemoryCacheImageInputStream(
                new ByteArrayInputStream(buffer));
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);
        iis.seek(HEADER_SIZE);

        codeBlock = new BlockDecoder(envelope.getKey());
        codeBlock.decode(iis, DATA_SIZE);
        codeBlock.getBuffer().get(buffer, HEADER_SIZE, DATA_SIZE);

        bb = ByteBuffer.wrap(buffer);
        bb.order(ByteOrder.BIG_ENDIAN);
        ((PatchableStream) file).patch(offsetOLD1, bb);

        // Leer las secciones restantes mientras la posición sea positiva.
        for (int i = 2; offset > 0; i++) {
            /* Sección siguiente. */
            ImageSection aux;
            try {
                /* Localizamos la clase de la sección. */
                classType = Class.forName(ReaderStrings.getString("") + i);
                aux = (ImageSection) classType.newInstance();
            } catch (Exception e) {
                throw new IOException(e.toString());
            }
            readSection(i, aux);
            LOGGER.trace(StringResources.getString(""), i, offset);
            offset = aux.read(file, offset);
        }
        ((PatchableStream) file).applyPatches();
    }

    /**
     * Lee el entero big-endian que sigue a la lista de entradas situada en
     * INDEX_OFFSET.
     * @param file
     *            Archivo donde esta la imagen.
     * @return número de índices.
     * @throws IOException
     *             Error al leer el archivo interno.
     */
    private int readIndexCount(@Nonnull ExtendedImageInputStream file) throws IOException {
        /* Número de entradas de 4 bytes. */
        int imageCount;
        file.seek(INDEX_OFFSET);

        // Leer numero de entradas.
        imageCount = (file.readByte() & 0xFF);

        // Saltar imageCount * 4 - 1 bytes.
        file.skipBytes(imageCount * 4 - 1);

        /* Orden previo del byte. */
        ByteOrder format = file.getByteOrder();
        file.setByteOrder(ByteOrder.BIG_ENDIAN);
        int indexSize = file.readInt();
        file.setByteOrder(format);

        return indexSize;
    }

    /**
     * Registra la sección con el índice indicado.
     * @param index
     *            Índice de la sección.
     * @param envelope
     *            Sección a registrar.
     */
    private void readSection(int index, ImageSection envelope) {
        putSection(ReaderStrings.getString("") + index, envelope);
    }
}
