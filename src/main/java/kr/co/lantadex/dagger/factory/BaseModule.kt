package kr.co.lantadex.dagger.factory

import dagger.Module

/**
 * 베이스 모듈
 */
@Module
class BaseModule
