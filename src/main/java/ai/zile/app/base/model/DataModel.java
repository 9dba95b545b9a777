package ai.zile.app.base.model;

/** A model that serves data. */
public interface DataModel extends BaseModel {
}
