package ai.zile.app.course.main;

import ai.zile.app.base.model.DataModel;

/** The course view model's model; it holds no data of its own. */
public class CourseModel implements DataModel {
}
