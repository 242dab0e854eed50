/*
 * Builds numeric ids by packing the current time in milliseconds, a register id and a rolling
 * sequence into one long. Both generators are synchronized on the class and share one static
 * sequence counter.
 */
package com.albezo.webservice.util;

public class RCIDGenerator {

    private static final int EPOCH_BITS_64 = 42;
    private static final int RAND_ID_BITS_64 = 10;
    private static final int SEQUENCE_BITS_64 = 12;
    private static final int TOTAL_BITS_64 = 64;

    private static final int EPOCH_BITS_32 = 21;
    private static final int RAND_ID_BITS_32 = 5;
    private static final int SEQUENCE_BITS_32 = 6;
    private static final int TOTAL_BITS_32 = 32;

    private static final int maxSequence64 = (int) (Math.pow(2, SEQUENCE_BITS_64) - 1);

    private static final int maxSequence32 = (int) (Math.pow(2, SEQUENCE_BITS_32) - 1);
    /**
     * Shared by both generators: a 64-bit call can leave it above 63, and the next 32-bit call
     * then wraps it to 0.
     */
    private static int sequence = 0;

    /**
     *
     * @param randId Unique Register Id
     *
     * Timestamp(42bits) - RegisterId(10bits) - Sequence(12bits)
     *
     */
    public static synchronized Long generate64BitID(Long randId){
        // Incremented before use, so the first id carries sequence 1, and it wraps to 0 after
        // 4095. A null randId is treated as 0.
        sequence++;
        if(sequence> maxSequence64){
            sequence = 0;
        }
        if(randId==null){
            randId = 0L;
        }
        try {
            // Time sits above bit 22, randId in bits 12 to 21 and sequence in the low 12 bits;
            // randId 5 with sequence 3 gives low bits 5 × 4096 + 3 = 20483. randId is not masked,
            // so only values below 1024 stay inside their field.
            return Math.abs(System.currentTimeMillis() << (RAND_ID_BITS_64 + SEQUENCE_BITS_64)
                | randId << (SEQUENCE_BITS_64) | sequence);
        }catch (Exception e){
            System.out.println("Exception occurred - " + e.getMessage());
        }
        return null;
    }

    public static String generate64BitIDAsString(Long randId){
        return String.valueOf(generate64BitID(randId));
    }

    /**
     *
     * @param registerId Unique Register Id
     *
     * Timestamp (21) - RegisterId(5) - Sequence(6)
     *
     */
    public static synchronized Long generate32BitID(Long registerId){
        sequence++;
        if(sequence> maxSequence32){
            sequence = 0;
        }
        if (registerId == null) {
            registerId = 0L;
        }
        try {
            // Here time is shifted by 11 bits, registerId by 6, and sequence keeps the low 6 bits
            // (0 to 63); registerId 2 with sequence 7 gives low bits 2 × 64 + 7 = 135.
            return Math.abs(System.currentTimeMillis() << (RAND_ID_BITS_32 + SEQUENCE_BITS_32)
                | registerId << (SEQUENCE_BITS_32) | sequence);
        }catch (Exception e){
            System.out.println("Exception occurred - " + e.getMessage());
        }
        return null;
    }

    public static String generate32BitIDAsString(Long registerId){
        return String.valueOf(generate32BitID(registerId));
    }
}
