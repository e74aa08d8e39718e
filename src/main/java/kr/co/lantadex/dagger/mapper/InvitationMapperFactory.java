/*
 * Provides InvitationMapper instances that CardMapperModule builds around a CardMapper fetched
 * from its provider at each get(). The module constructs a new InvitationMapper every time, so two
 * get() calls return distinct objects even when the provider returns the same CardMapper. The
 * static provideInvitationMapper passes the result through Dagger's null check.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.InvitationMapper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;

public final class InvitationMapperFactory implements Factory<InvitationMapper> {
  private final CardMapperModule module;

  private final Provider<CardMapper> cardMapperProvider;

  public InvitationMapperFactory(
      CardMapperModule module, Provider<CardMapper> cardMapperProvider) {
    this.module = module;
    this.cardMapperProvider = cardMapperProvider;
  }

  @Override
  public InvitationMapper get() {
    return provideInvitationMapper(module, cardMapperProvider.get());
  }

  public static InvitationMapperFactory create(
      CardMapperModule module, Provider<CardMapper> cardMapperProvider) {
    return new InvitationMapperFactory(module, cardMapperProvider);
  }

  public static InvitationMapper provideInvitationMapper(
      CardMapperModule instance, CardMapper cardMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvitationMapper(cardMapper));
  }
}
