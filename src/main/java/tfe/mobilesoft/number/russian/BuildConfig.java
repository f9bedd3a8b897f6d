package tfe.mobilesoft.number.russian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
/** @noinspection ALL*/
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tfe.mobilesoft.number.russian";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "1.2.3";
}
