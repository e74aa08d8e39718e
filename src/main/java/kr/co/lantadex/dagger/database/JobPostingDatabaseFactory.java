/*
 * Supplies the JobPostingDatabase through DatabaseModule, either by calling the instance method
 * get() or the static provideJobPostingDatabase, and both paths end in the same null-checked
 * module call.
 */
package kr.co.lantadex.dagger.database;

import com.lantadex.data.local.database.JobPostingDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobPostingDatabaseFactory implements Factory<JobPostingDatabase> {
    private final DatabaseModule module;

    public JobPostingDatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public JobPostingDatabase get() {
        return provideJobPostingDatabase(module);
    }

    public static JobPostingDatabaseFactory create(DatabaseModule module) {
        return new JobPostingDatabaseFactory(module);
    }

    public static JobPostingDatabase provideJobPostingDatabase(DatabaseModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null database.
        return Preconditions.checkNotNullFromProvides(module.provideJobPostingDatabase());
    }
}
