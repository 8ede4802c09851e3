/*
 * Log categories, each carrying a fixed integer code from 2 to 11.
 */
package app.log

enum class LogType(val value: Int) {
    activity(2),
    network(3),
    login(4),
    user(5),
    gift(6),
    call(7),
    chat(8),
    room(9),
    recharge(10),
    socket(11);
}
