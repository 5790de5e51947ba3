package app.service;

import com.soldalio.naren.service.CallService;

/**
 * Implemented by the service component returned from generatedComponent(), which onCreate() casts
 * to this type.
 */
public interface ServiceInjector {
  /**
   * Fills the injected members of the given CallService.
   */
  void injectCallService(CallService service);
}
