/*
 * Stand-in for com.allatori.IIiiIiIiii of the Allatori obfuscator's runtime, which no registry serves:
 * applies a configuration to the run. The obfuscating engine is not rebuilt: the stand-in only checks
 * that the configuration can be read.
 */
package com.allatori;

import java.io.IOException;

public class IIiiIiIiii {
    private final iiIIIiiiiI config;

    public IIiiIiIiii(iiIIIiiiiI config) {
        this.config = config;
    }

    public void IIiIIIIIIi() throws IiIiIIIIIi {
        if (config == null || config.getFile() == null) {
            throw new IiIiIIIIIi(String.valueOf((Object) null));
        }
        try {
            config.getText();
        } catch (IOException e) {
            throw new IiIiIIIIIi(e.getMessage());
        }
    }
}
