package ai.zile.app.base.model;

/** Marks a view model's model; see BaseViewModel.createModel. */
public interface BaseModel {
}
