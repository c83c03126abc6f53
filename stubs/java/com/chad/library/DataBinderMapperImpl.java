// Stand-in for BaseRecyclerViewAdapterHelper's data-binding mapper (com.chad.library.DataBinderMapperImpl,
// not in the served 3.x AAR): the library binds no layouts here, so it maps none (a merged mapper holding none).
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
