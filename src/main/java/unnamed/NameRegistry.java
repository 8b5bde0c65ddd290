package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A basic structure that manages all the information about a set of unique
 * field names.
 */
public final class NameRegistry {

    /** A registry without any names. */
    public static final NameRegistry EMPTY = new NameRegistry();

    /** Map of names; indexed by name. */
    private final Map<String, InstructionInterpreter> index;

    /** Map of contents. */
    private final InstructionInterpreter[] entries;

    /**
     * State flag. true if this instance has been initialized.
     */
    private boolean initialized;

    /**
     * Constructor used by {@link #EMPTY} instance.
     */
    private NameRegistry() {
        index = Collections.emptyMap();
        entries = new InstructionInterpreter[0];
    }

    /**
     * Constructor used to create a new registry managing a given
     * set of fields and names.
     * </p>
     * Within a registry, each field name should be exclusive to a
     * given definition; that is, it belong to exactly one {@link InstructionInterpreter}.
     * @param fieldNames    the names of each field to be registered.
     * @param fieldDefs     the <code>InstructionInterpreter</code> instances that
     *                      define each field identified by <code>fieldNames</code>.
     * @param n             the number of names/fields to be registered.
     */
    private NameRegistry(String[] fieldNames, InstructionInterpreter[] fieldDefs, int n) {
        Map<String, InstructionInterpreter> newIndex = new HashMap<String, InstructionInterpreter>(n * 3 / 2);
        IdentityHashMap<InstructionInterpreter, String> dupeMap = new IdentityHashMap<InstructionInterpreter, String>(n * 3 / 2);

        for (int i = 0; i < n; i++) {
            String name = fieldNames[i];
            InstructionInterpreter def = fieldDefs[i];
            if (newIndex.containsKey(name))
                throw new IllegalArgumentException(
                        RegistryText.decode("") + name + "");
            if (dupeMap.containsKey(def)) {
                String firstRef = RegistryErrors.decode("") + dupeMap.get(def)
                        + RegistryText.decode("") + name + "";
                throw new IllegalArgumentException(firstRef);
            }
            dupeMap.put(def, name);
            newIndex.put(name, def);
        }

        initializeGroups(fieldDefs);
        linkAll(fieldDefs, this);

        this.initialized = false;
        this.entries = fieldDefs;
        this.index = newIndex;
    }

    /**
     * Resets the state of every registered field and marks this
     * registry as initialized.
     */
    private void initialize() {
        if (entries.length < 1) return;

        for (int i = 0; i < entries.length; i++) {
            entries[i].resetState();
        }
        initialized = true;
    }

    /**
     * For each unique (non-duplicate) registry representing one or
     * more of the given fields, call its 'initialize' method.
     * @param fields the fields whose registries are initialized
     */
    private void initializeGroups(InstructionInterpreter[] fields) {

        Set<NameRegistry> regSet = new HashSet<NameRegistry>();

        for (int i = 0; i < fields.length; i++) {
            NameRegistry reg = fields[i].getFrame();
            regSet.add(reg);
        }

        NameRegistry[] regArray = new NameRegistry[regSet.size()];
        regSet.toArray(regArray);

        for (int i = 0; i < regArray.length; i++)
            regArray[i].initialize();
    }

    /**
     * Binds all the field definitions in the given array to the
     * specified <code>registry</code>, together with a shared cache
     * and the position of each field.
     * @param fields    the fields to be registered
     * @param registry  the registry to bind to each field
     */
    private static void linkAll(InstructionInterpreter[] fields, NameRegistry registry) {
        int n = fields.length;

        // Ensure all fields have the same constant pool
        EvaluationListener pool = fields[0].getConstantPool();
        for (int i = 0; i < n; i++)
            if (pool != fields[i].getConstantPool())
                throw new RuntimeException(RegistryErrors.decode(""));

        ResourceCache cache = new ResourceCache(pool);

        // Bind each field to the registry with its position.
        for (int i = 0; i < n; i++)
            fields[i].setState(registry, cache, i);
    }

    /**
     * Factory method to create an instance that manages the given
     * array of fields, associated with each given name.
     * @param names the names of each field
     * @param fields  the InstructionInterpreter instances that correspond to the names at the same positions
     */
    public static void create(String[] names, InstructionInterpreter[] fields) {

        int n = names.length;

        if (fields.length != n)
            throw new IllegalArgumentException(
                    RegistryErrors.decode("") + n
                            + RegistryText.decode("") + fields.length);

        if (n < 1)
            throw new IllegalArgumentException(
                    RegistryErrors.decode(""));

        // The constructor handles registration and linking.
        new NameRegistry(names, fields, n);
    }

    /**
     * Retrieve the {@link InstructionInterpreter} instance registered under the
     * specified name.
     * @param key   the name of the field desired
     * @return the InstructionInterpreter instance with the name provided, if one exists
     * @throws ValidationException2 if no field by that name exists in this registry
     */
    public InstructionInterpreter lookup(String key) throws ValidationException2 {
        if (initialized)
            throw new IllegalStateException(RegistryText.decode(""));
        InstructionInterpreter result = index.get(key);

        if (result == null) {
            StringBuffer msg = new StringBuffer(256);
            msg.append(RegistryErrors.decode("")).append(key).append(RegistryText.decode(""));
            if (entries.length < 1) {
                msg.append(RegistryErrors.decode(""));
            } else {
                msg.append(RegistryText.decode(""));
                int n = 0;

                for (Iterator it = index.keySet().iterator(); it.hasNext(); ) {
                    if (n++ > 0)
                        msg.append(RegistryErrors.decode(""));
                    msg.append("").append((String) it.next()).append("");
                }

                msg.append(RegistryText.decode(""));
            }
            throw new ValidationException2(msg.toString());
        }
        return result;
    }
}
