// Stand-in for BaseRecyclerViewAdapterHelper's generated data binding mapper (not served by Maven Central): empty.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
