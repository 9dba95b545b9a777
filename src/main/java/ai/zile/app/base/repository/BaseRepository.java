package ai.zile.app.base.repository;

/** Marks a view model's source of data (mostly server requests); see BaseViewModel.getRepository. */
public interface BaseRepository {
}
