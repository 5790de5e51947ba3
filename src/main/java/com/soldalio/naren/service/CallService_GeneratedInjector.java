package com.soldalio.naren.service;

/**
 * Implemented by the service component returned from generatedComponent(), which onCreate() casts
 * to this type.
 */
public interface CallService_GeneratedInjector {
  void injectCallService(CallService service);
}
