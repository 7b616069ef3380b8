// Stand-in for LitePal's LitePalSupport (not served by Maven Central): base of stored models.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        return LitePal.save(this);
    }
}
