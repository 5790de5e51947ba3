/*
 * Maps layout resources to small integer ids for data binding and lists the mapper instances this
 * one depends on. It times its static setup, its constructor and its dependency collection with
 * Metrics.
 */
package com.soldalio.naren;

import android.util.SparseIntArray;

import app.util.perf.Metrics;

import j.m.c;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c {
  /**
   * Holds a single entry, item_movie mapped to 1. The capacity of 1 matches that one put.
   */
  public static final SparseIntArray layoutIds;

  static  {
    final long start = System.currentTimeMillis();
    layoutIds = new SparseIntArray(1);
    layoutIds.put(R.layout.item_movie, 1);
    Metrics.recordDuration("com.soldalio.naren.DataBinderMapperImpl.<clinit>", System.currentTimeMillis() - start);
  }

  public DataBinderMapperImpl() {
    final long start = System.currentTimeMillis();
    Metrics.recordDuration("com.soldalio.naren.DataBinderMapperImpl.<init>", System.currentTimeMillis() - start);
  }

  @Override
  public List<c> a() {
    final long start = System.currentTimeMillis();
    // A capacity of 2 fits the two mappers added below, in that order.
    ArrayList<c> result = new ArrayList<c>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    Metrics.recordDuration("com.soldalio.naren.DataBinderMapperImpl.collectDependencies", System.currentTimeMillis() - start);
    return result;
  }
}
