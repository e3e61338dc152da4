package app.dralatia.mappers

/**
 * A setting of the user's account that UserRepository.updateUserSetting sends as the request body;
 * no caller of the first commit builds one or reads a field of it, so it declares none.
 */
class UserSetting
