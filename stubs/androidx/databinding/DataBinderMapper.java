// Stand-in for the data binding runtime's DataBinderMapper (not served by Maven Central): no binder mappers.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBinderMapper {

    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
