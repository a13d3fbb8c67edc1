/*
 * Collects the generated binding mappers of six feature modules into one merged mapper. The
 * package-private constructor does all the work, adding them in the listed order; a module missing
 * from this list is never registered here.
 */
package android.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads: it chains each module's mapper (and, through
 * them, the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galletec.club.module_home.DataBinderMapperImpl());
    addMapper(new com.galletec.club.module_main.DataBinderMapperImpl());
    addMapper(new com.galletec.club.module_msg.DataBinderMapperImpl());
    addMapper(new com.galletec.club.module_sign.DataBinderMapperImpl());
    addMapper(new com.galletec.club.module_user.DataBinderMapperImpl());
    addMapper(new com.galletec.club.module_work.DataBinderMapperImpl());
  }
}
