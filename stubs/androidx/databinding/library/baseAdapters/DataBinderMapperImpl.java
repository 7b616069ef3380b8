// Stand-in for the data binding adapters' mapper (not served by Maven Central): empty.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
