package unnamed;

/**
 * MQ arithmetic decoder. Every context keeps its own probability state and
 * most probable symbol.
 *
 */
public class ArithmeticDecoder {
    public static final int[] probabilityTable = {0x5601, 0x3401, 0x1801, 0x0ac1, 0x0521, 0x0221, 0x5601, 0x5401, 0x4801, 0x3801, 0x3001,
            0x2401, 0x1c01, 0x1601, 0x5601, 0x5401, 0x5101, 0x4801, 0x3801, 0x3401, 0x3001, 0x2801, 0x2401, 0x2201, 0x1c01,
            0x1801, 0x1601, 0x1401, 0x1201, 0x1101, 0x0ac1, 0x09c1, 0x08a1, 0x0521, 0x0441, 0x02a1, 0x0221, 0x0141, 0x0111,
            0x0085, 0x0049, 0x0025, 0x0015, 0x0009, 0x0005, 0x0001, 0x5601};

    public static final int[] nextMps = {

    /*
     * Next state if MPS, indexed by state
     */
    1, 2, 3, 4, 5, 38, 7, 8, 9, 10, 11, 12, 13, 29, 15, 16, 17, 18, 19, 20, 21,
            22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
            39, 40, 41, 42, 43, 44, 45, 45, 46 };

    /*
     * Next state if LPS, indexed by state
     */
    public static final int[] nextLps = {1, 6, 9, 12, 29, 33, 6, 14, 14, 14, 17, 18, 20, 21, 14, 14, 15, 16, 17, 18, 19, 19, 20, 21, 22,
            23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 46};

    /*
     * Switch MPS if LPS, indexed by state
     */
    public static final int[] switchLps = {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // The most probable symbol for every context, can be 0 or 1
    public int[] contextMps;

    // Current state for every context
    public int[] contextStates;

    // Range register A
    public int range;

    // Code register C
    public int codeValue;

    // Number of bits left in the codeValue register.
    public int bitsLeft;

    // The current byte
    public int currentByte;

    // The input to read from
    public ByteRingBuffer input;

    // If true we are at a marker
    public boolean atEnd;

    // The initial states
    public final int[] initialStates;

    private void initDecoder() {

        atEnd = false;

        currentByte = (input.read() & 0xFF);
        codeValue = (currentByte ^ 0xFF) << 16;

        // read new byte, adjust register
        readByte();

        codeValue <<= 7;
        bitsLeft -= 7;

        range = 0x8000;
    }

    public ByteRingBuffer getInput() {
        return input;
    }
    /**
     * Decodes a bit.
     *
     * @param cX
     *            index of the context which is used to decode the next bit.
     * @return the decoded bit.
     */
    public final int decodeBit(int cX) {
        int contextState = contextStates[cX];
        int LSZContextState = probabilityTable[contextState];
        int decision;

        range -= LSZContextState;

        if ((codeValue >>> 16) < range) {
            if (range >= 0x8000) {
                return contextMps[cX];
            }

            if (range < LSZContextState) {
                decision = 1 - contextMps[cX];
                // LPS EXCHANGE
                if (switchLps[contextState] == 1) {
                    contextMps[cX] = 1 - contextMps[cX];
                }

                contextStates[cX] = nextLps[contextState];
                // RENORMALISATION
                do {
                    if (bitsLeft == 0) {
                        readByte(); // Fill bit buffer
                    }
                    range <<= 1;
                    codeValue <<= 1;
                    bitsLeft--;
                } while (range < 0x8000);
            } else {
                // MPS EXCHANGE
                decision = contextMps[cX];
                contextStates[cX] = nextMps[contextState];
                // RENORMALISATION
                if (bitsLeft == 0) {
                    readByte(); // Fill bit buffer
                }
                range <<= 1;
                codeValue <<= 1;
                bitsLeft--;
            }

            return decision;
        }
        codeValue -= (range << 16);

        if (range < LSZContextState) {
            // MPS EXCHANGE
            decision = contextMps[cX];
            contextStates[cX] = nextMps[contextState];
            // RENORMALISATION
            if (bitsLeft == 0) {
                readByte(); // Fill bit buffer
            }
            range = LSZContextState << 1;
            codeValue <<= 1;
            bitsLeft--;
        } else {
            range = LSZContextState;
            decision = 1 - contextMps[cX];
            // LPS EXCHANGE
            if (switchLps[contextState] == 1) {
                contextMps[cX] = 1 - contextMps[cX];
            }

            contextStates[cX] = nextLps[contextState];
            // RENORMALISATION
            do {
                if (bitsLeft == 0) {
                    readByte(); // Fill bit buffer
                }
                range <<= 1;
                codeValue <<= 1;
                bitsLeft--;
            } while (range < 0x8000);
        }

        return decision;
    }

    /**
     * Returns the number of different contexts handled by this decoder.
     *
     * @return The number of contexts.
     */
    public final int getContextCount() {
        return contextStates.length;
    }

    /**
     * Returns true if the byte-in procedure can continue, that is if another
     * byte can be read without corrupting the last decoded bit.
     *
     * @return true if the last bit can be decoded. false otherwise.
     *
     */
    public boolean canContinue() {
        if (currentByte != 0xFF && !atEnd) {
            // buffer is not 0xFF => new byte will not be a marker
            return true;
        } else if (bitsLeft != 0 && !atEnd) {
            // bitsLeft is not zero => byte has at least one bit left
            return true;
        } else if (bitsLeft == 1) {
            // bitsLeft is 1 => 1 bit left
            return false;
        }

        if (bitsLeft == 0) {
            if (atEnd) {
                bitsLeft = 8;
            } else {
                currentByte = input.read() & 0xFF;
                if (currentByte <= 0x8F) {
                    return true;
                } else {
                    bitsLeft = 8;
                }
            }
        }

        // Check whether the code register still lies within the reduced range
        int markerRange = 0x8000 >> (bitsLeft - 1);
        range -= markerRange;
        if ((codeValue >>> 16) < range) {
            return true;
        }
        codeValue -= (range << 16);
        range = markerRange;
        // RENORMALISATION
        do {
            if (bitsLeft == 0) {
                readByte(); // Fill bit buffer
            }
            range <<= 1;
            codeValue <<= 1;
            bitsLeft--;
        } while (range < 0x8000);
        return false;
    }

    /**
     * Resets the given context to its initial state and an MPS value of 0.
     *
     * @param i
     *            Index of the context.
     */
    public final void resetContext(int i) {
        contextStates[i] = initialStates[i];
        contextMps[i] = 0;
    }

    /**
     * Resets all contexts to their initial states and an MPS value of 0.
     */
    public final void resetContexts() {
        // Reset all contexts MPS and states to initial values
        System.arraycopy(initialStates, // source
                0, // source offset
                contextStates, // destination
                0, // destination offset
                contextStates.length);
        jj2000.j2k.util.ArrayUtil.intArraySet(contextMps, 0);
    }

    /**
     * Inits the decoder to decode a byte stream, preloading the states with the
     * given probabilities. For the MPsValues 0 is used.
     *
     * @param ringBufferInput
     *            The encoded data to decode.
     * @param initialContextCount
     *            The number of contexts to init.
     * @param initialContextStates
     *            The initial probability state indexes.
     */
    public ArithmeticDecoder(ByteRingBuffer ringBufferInput, int initialContextCount, int[] initialContextStates) {
        this.input = ringBufferInput;
        this.contextStates = new int[initialContextCount];
        this.contextMps = new int[initialContextCount];
        this.initialStates = initialContextStates;

        // Init class
        initDecoder();
        // Init states
        resetContexts();
    }

    /**
     * Reads a byte from the input stream.
     */
    private void readByte() {
        if (!atEnd) {
            if (currentByte == 0xFF) {
                currentByte = input.read() & 0xFF;
                if (currentByte > 0x8F) {
                    atEnd = true;
                    bitsLeft = 8;
                    // These are 1's
                } else {
                    codeValue += 0xFE00 - (currentByte << 9);
                    bitsLeft = 7;
                    // This is the stuffed bit(0)
                }
            } else {
                currentByte = input.read() & 0xFF;
                codeValue += 0xFF00 - (currentByte << 8);
                bitsLeft = 8;
            }
        } else {
            // At end of codestream
            bitsLeft = 8;
            // These are 1's
        }
    }

    public final void decodeBatch(int[] batch, int[] cX, int integer) {

        for (int i = 0; i < integer; i++) {
            int contextState = contextStates[cX[i]];
            int LSZContextState = probabilityTable[contextState];

            range -= LSZContextState;

            if ((codeValue >>> 16) < range) {
                if (range >= 0x8000) {
                    batch[i] = contextMps[cX[i]];
                } else {
                    if (range < LSZContextState) {
                        batch[i] = 1 - contextMps[cX[i]];
                        // LPS EXCHANGE
                        if (switchLps[contextState] == 1) {
                            contextMps[cX[i]] = 1 - contextMps[cX[i]];
                        }

                        contextStates[cX[i]] = nextLps[contextState];
                        // RENORMALISATION
                        do {
                            if (bitsLeft == 0) {
                                readByte(); // Fill bit buffer
                            }
                            range <<= 1;
                            codeValue <<= 1;
                            bitsLeft--;
                        } while (range < 0x8000);
                    } else {
                        // MPS EXCHANGE
                        batch[i] = contextMps[cX[i]];
                        contextStates[cX[i]] = nextMps[contextState];
                        // RENORMALISATION
                        if (bitsLeft == 0) {
                            readByte(); // Fill bit buffer
                        }
                        range <<= 1;
                        codeValue <<= 1;
                        bitsLeft--;
                    }
                }

                continue;
            }
            codeValue -= (range << 16);

            if (range < LSZContextState) {
                // MPS EXCHANGE
                batch[i] = contextMps[cX[i]];
                contextStates[cX[i]] = nextMps[contextState];
                // RENORMALISATION
                if (bitsLeft == 0) {
                    readByte(); // Fill bit buffer
                }
                range = LSZContextState << 1;
                codeValue <<= 1;
                bitsLeft--;
            } else {
                range = LSZContextState;
                batch[i] = 1 - contextMps[cX[i]];
                // LPS EXCHANGE
                if (switchLps[contextState] == 1) {
                    contextMps[cX[i]] = 1 - contextMps[cX[i]];
                }

                contextStates[cX[i]] = nextLps[contextState];
                // RENORMALISATION
                do {
                    if (bitsLeft == 0) {
                        readByte(); // Fill bit buffer
                    }
                    range <<= 1;
                    codeValue <<= 1;
                    bitsLeft--;
                } while (range < 0x8000);
            }
        }
    }

    public final void readInto(byte[] data, int offset, int length) {
        input.setRange(data, offset, length);
        initDecoder();
    }

    public final boolean decodeRun(int[] bits, int contextIndex, int runLength) {
        int contextState = contextStates[contextIndex];
        int qeValue = probabilityTable[contextState];
        // fast path: the whole run decodes as MPS in one step
        if ((qeValue < 0x4000)
                && (runLength <= (range - (codeValue >>> 16) - 1) / qeValue)
                && (runLength <= (range - 0x8000) / qeValue + 1)) {
            range -= runLength * qeValue;
            if (range >= 0x8000) {
                bits[0] = contextMps[contextIndex];
                return true;
            }
            contextStates[contextIndex] = nextMps[contextState];
            // RENORMALISATION
            if (bitsLeft == 0) {
                readByte(); // Fill bit buffer
            }
            range <<= 1;
            codeValue <<= 1;
            --bitsLeft;
            bits[0] = contextMps[contextIndex];
            return true;
        }
        // general loop
        int A = range;
        for (int k = 0; k < runLength; k++) {
            A -= qeValue;
            if ((codeValue >>> 16) < A) {
                if (A >= 0x8000) {
                    bits[k] = contextMps[contextIndex];
                    continue;
                }
                if (A >= qeValue) {
                    // MPS EXCHANGE
                    bits[k] = contextMps[contextIndex];

                    contextState = nextMps[contextState];
                    qeValue = probabilityTable[contextState];
                    // RENORMALISATION
                    if (bitsLeft == 0) {
                        readByte();
                    }
                    A <<= 1;
                    codeValue <<= 1;
                    --bitsLeft;
                    continue;
                }
                bits[k] = 1 - contextMps[contextIndex];
                // LPS EXCHANGE
                if (switchLps[contextState] == 1) {
                    contextMps[contextIndex] = 1 - contextMps[contextIndex];
                }

                contextState = nextLps[contextState];
                qeValue = probabilityTable[contextState];
                // RENORMALISATION
                do {
                    if (bitsLeft == 0) {
                        readByte();
                    }
                    A <<= 1;
                    codeValue <<= 1;
                    --bitsLeft;
                } while (A < 0x8000);
                continue;
            }
            codeValue -= (A << 16);
            if (A < qeValue) {
                int AQe = qeValue;
                bits[k] = contextMps[contextIndex];

                contextState = nextMps[contextState];
                qeValue = probabilityTable[contextState];
                // RENORMALISATION
                if (bitsLeft == 0) {
                    readByte();
                }
                A = (AQe << 1);
                codeValue <<= 1;
                --bitsLeft;
                continue;
            }
            A = qeValue;
            bits[k] = 1 - contextMps[contextIndex];
            // LPS EXCHANGE
            if (switchLps[contextState] == 1) {
                contextMps[contextIndex] = 1 - contextMps[contextIndex];
            }

            contextState = nextLps[contextState];
            qeValue = probabilityTable[contextState];
            // RENORMALISATION
            do {
                if (bitsLeft == 0) {
                    readByte();
                }
                A <<= 1;
                codeValue <<= 1;
                --bitsLeft;
            } while (A < 0x8000);
        }
        range = A;
        contextStates[contextIndex] = contextState;
        return false;
    }
}
