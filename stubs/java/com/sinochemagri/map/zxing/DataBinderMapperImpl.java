// Stand-in for the scanner module's data-binding mapper (com.sinochemagri.map.zxing, vendor-private):
// the module's screens here bind no layouts, so it maps none (a merged mapper holding none).
package com.sinochemagri.map.zxing;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
