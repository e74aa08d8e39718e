/*
 * Dagger module that supplies a GoogleSignInClient configured for the default sign-in.
 */
package kr.co.lantadex.ui.onboarding

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionApplication

/**
 * Google 로그인을 위한 GoogleSignInClient 제공 모듈
 */
@Module
class GoogleSignInModule {

    @Provides
    fun provideGoogleSignInClient(application: InjectionApplication): GoogleSignInClient {
        // Email, an ID token and a server auth code are requested with the same server client ID.
        // The true argument forces a code that can be exchanged for a refresh token.
        val options = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com", true)
            .build()

        // Built on the application context, so the client does not hold a reference to any
        // activity.
        return GoogleSignIn.getClient(application.applicationContext, options)
    }
}
