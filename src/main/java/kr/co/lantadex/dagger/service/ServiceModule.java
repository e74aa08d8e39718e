/*
 * Exposes a Sync2Processor as the SyncProcessor type by returning the argument unchanged; no new
 * object is made.
 */
package kr.co.lantadex.dagger.service;

import kr.co.lantadex.background.service.base.SyncProcessor;
import kr.co.lantadex.background.service.sync2.Sync2Processor;

public class ServiceModule {
	public SyncProcessor provideProcessor(Sync2Processor entity) {
		return entity;
	}
}
