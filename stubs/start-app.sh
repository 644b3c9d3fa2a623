#!/usr/bin/env bash
# Starts the API stand-in (unless API=off, or one already runs on its port) and launches the app
# under Robolectric as a fresh install. Give a link to start DispatchActivity with it instead.
cd "$(dirname "$0")/.." || exit 1
if [ "${API:-on}" != off ]; then
  python3 stubs/api_server.py 2>/dev/null &
  server=$!
  trap 'kill $server 2>/dev/null' EXIT
fi
mvn -B -q test -Dtest=AppStart -Dlink="${1:-}"
