/*
 * Keeps an open-addressing set with linear probing that wraps around, where membership is tested
 * with == rather than equals. The table starts as a shared empty array. add grows it once it is
 * two-thirds full, and remove shrinks it once it is under a third full. Removing an entry in place
 * is followed by closeGap, which re-inserts the rest of the probe run so later lookups do not stop
 * early at the hole.
 */
package unnamed;

/**
 * Open-addressing set that compares its nodes by identity.
 */
public final class ObjectHashSet {
    private static final ConditionalNode[] EMPTY = new ConditionalNode[0];

    private ConditionalNode[] table = EMPTY;
    private int size;

    public boolean remove(Node3 n) {
        ConditionalNode[] table = this.table;
        
        // Shrink path, used when fewer than a third of the slots are filled and the table is
        // larger than 8. For example, 16 slots holding 5 nodes (15 < 16) are rebuilt into 8 slots.
        // The target is dropped while the other nodes are copied, so no probing or gap closing is
        // needed.
        if ((size * 3 < this.table.length) && (this.table.length > 8)) {
            
            boolean result = false;
            ConditionalNode[] old = this.table;
            table = new ConditionalNode[this.table.length / 2];
            
            for (int i=0; i<old.length; i++) {
                
                ConditionalNode n2 = this.table[i];
                
                if (n2 != null) {
                    if (n2 == n) {
                        size--;
                        result = true;
                    } else {
                        insert(table, n2);                        
                    }
                }
            }
            
            this.table = table;
            return result;
        }
        
        if (table.length == 0) {
            return false;
        }
                
        // The probe starts at the hash modulo the length. It scans to the end and then wraps from
        // 0 up to the start slot.
        int num = (n.hashCode() % table.length);
        
        for (int i=num; i<table.length; i++) {
            ConditionalNode n2 = table[i];
            
            if (n2 == n) {
                table[i] = null;
                size--;
                closeGap(table, i);
                return true;
            }
        }
        
        for (int i=0; i<num; i++) {
            ConditionalNode n2 = table[i];
            
            if (n2 == n) {
                table[i] = null;
                size--;
                closeGap(table, i);
                return true;
            }
        }
        
        return false;
    }
    
    public ConditionalNode[] toArray() {
        
        int count = size;
        
        if (count < 1) {
            return EMPTY;
        }
        
        int index = 0;
        ConditionalNode[] result = new ConditionalNode[count];
        
        for (int i=0; i<table.length; i++) {
            
            ConditionalNode n = table[i];
             
            if (n != null) {
                result[index++] = n;
            }
        }
        
        // A mismatch means size and the filled slots have drifted apart. The set then fails rather
        // than return a short or padded array.
        if (index != count) {            
            throw new IllegalStateException(TextTable.decode(""));
        }
        
        return result;
    }
    
    public void add(Node3 n) {
        
        // Grows when size reaches two-thirds of the length. The new length is 4 plus 1.5 times the
        // old: an empty table grows to 4, and 4 slots holding 3 nodes (9 >= 8) grow to 10. Nodes
        // are re-inserted because their slots depend on the length.
        if ((size * 3) >= (table.length * 2)) {
                        
            ConditionalNode[] old = table;
            ConditionalNode[] resized = new ConditionalNode[4+((table.length * 3) / 2)];
                             
            for (int i=0; i<old.length; i++) {
                
                ConditionalNode n2 = this.table[i];
                
                if (n2 != null) {
                    insert(resized, n2);                        
                }
            }
            
            table = resized;
        }
        
        if (insert(table, n)) {
            
            size++;
        }
    }
    
    /**
     * Returns false when the same node is already present, so add counts only new nodes. The
     * exception is reached only when every slot is taken by other nodes.
     */
    private static boolean insert(Node3[] table, Node3 n) {
        
        int num = (n.hashCode() % table.length);
        
        for (int i=num; i<table.length; i++) {
            
            Node3 n2 = table[i];
             
            if (n2 == n) {
                return false;

            } else if (n2 == null) {
                table[i] = n;
                return true;
            }
                        
        }
        
        for (int i=0; i<num; i++) {
            
            Node3 n2 = table[i];
               
            if (n2 == n) {
                return false;
            } else if (n2 == null) {
                table[i] = n;
                return true;
            }
        }
                
        throw new IllegalStateException(TextPool.decode(""));
    }

    /**
     * Walks the run of filled slots after the freed slot and re-inserts each one. A node whose
     * probe passed through the hole can then move back into it. The walk stops at the first empty
     * slot.
     */
    private static void closeGap(ConditionalNode[] table, int i) {
        for (int j = (i + 1) % table.length; table[j] != null; j = (j + 1) % table.length) {
            ConditionalNode n2 = table[j];
            table[j] = null;
            insert(table, n2);
        }
    }
    
}
