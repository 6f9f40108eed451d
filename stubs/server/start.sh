#!/bin/bash
# Server stand-in (not app code): builds and starts the HTTPS stand-in for www.payportal.example.
# Run from the project root (the build runs it before the tests): compiles stubs/server/java into
# target/standin/classes, makes the key, certificate, trust store and hosts file in target/standin
# once (never committed), starts the stand-in in its own process and waits until port 443 answers.
# The stand-in stays up while a process that ran this script (the caller, e.g. Maven) is alive,
# then stops after a minute without requests. A stand-in already serving port 443 is reused.
# Its one library, ZXing core (the app's own dependency, for the QR images), is taken from the
# local Maven repository: $1 (the build passes ${settings.localRepository}) or ~/.m2/repository.
set -e
cd "$(dirname "$0")/../.."
W=target/standin
# Each checkout serves on a loopback address of its own, so that the stand-ins of checkouts built
# side by side don't meet; the hosts file points www.payportal.example at it.
sum=$(pwd | cksum | cut -d' ' -f1)
ADDR=127.$((sum / 62500 % 250 + 1)).$((sum / 250 % 250)).$((sum % 250 + 1))
ZXING="${1:-$HOME/.m2/repository}/com/google/zxing/core/3.4.1/core-3.4.1.jar"
mkdir -p "$W/classes" "$W/starters"
exec 9>"$W/.lock"
flock 9  # builds running at once share target/: one compiles and makes the keys at a time
# The copy of data.json, made last, marks the classes as up to date.
if [ ! -f "$W/classes/data.json" ] || [ -n "$(find stubs/server/java stubs/server/data.json -newer "$W/classes/data.json")" ]; then
    rm -rf "$W/classes"/*
    javac -encoding UTF-8 -cp "$ZXING" -d "$W/classes" stubs/server/java/standin/*.java
    cp stubs/server/data.json "$W/classes/"
    NEW=1  # a stand-in running the old classes stops within 2 s; wait for the new one
fi
if [ ! -f "$W/server.p12" ]; then
    rm -f "$W/server.p12.tmp"
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
        -dname CN=www.payportal.example -ext SAN=dns:www.payportal.example,ip:127.0.0.1 \
        -storetype PKCS12 -keystore "$W/server.p12.tmp" -storepass changeit -keypass changeit
    keytool -exportcert -alias standin -keystore "$W/server.p12.tmp" -storepass changeit -file "$W/server.crt"
    rm -f "$W/truststore.p12"
    keytool -importcert -noprompt -alias standin -file "$W/server.crt" \
        -storetype PKCS12 -keystore "$W/truststore.p12" -storepass changeit
    mv "$W/server.p12.tmp" "$W/server.p12"
fi
echo "$ADDR www.payportal.example" > "$W/hosts"
touch "$W/starters/$PPID"
nohup java -cp "$W/classes:$ZXING" standin.StandInServer "$W" "$W/classes/data.json" "$ADDR" >/dev/null 2>&1 9>&- &
[ -n "$NEW" ] && sleep 3
for i in $(seq 60); do
    (exec 3<>/dev/tcp/$ADDR/443) 2>/dev/null && exit 0
    sleep 0.5
done
echo "server stand-in did not start; see $W/server.log" >&2
exit 1
